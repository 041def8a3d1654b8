/*
 * Binds the item_timesheet_break layout, a ConstraintLayout root holding an AppCompatImageView and
 * an AppCompatTextView, to two public final fields. inflate builds the view tree and hands its
 * root to bind. bind finds both children by id before constructing, and throws a
 * NullPointerException naming the first missing id otherwise.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ItemTimesheetBreakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView breakRemoveImg;

  @NonNull
  public final AppCompatTextView takeEndBreakText;

  /**
   * Private; only bind calls it, after both views have been found.
   */
  private ItemTimesheetBreakBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView breakRemoveImg, @NonNull AppCompatTextView takeEndBreakText) {
    this.rootView = rootView;
    this.breakRemoveImg = breakRemoveImg;
    this.takeEndBreakText = takeEndBreakText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimesheetBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimesheetBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view; it is added to parent by hand only when asked, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_timesheet_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimesheetBreakBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.breakRemoveImg;
      // Checked first, so if both views are absent the error names breakRemoveImg.
      AppCompatImageView breakRemoveImg = ViewBindings.findChildViewById(rootView, id);
      if (breakRemoveImg == null) {
        break missingId;
      }

      id = R.id.takeEndBreakText;
      AppCompatTextView takeEndBreakText = ViewBindings.findChildViewById(rootView, id);
      if (takeEndBreakText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even
      // though both children were found.
      return new ItemTimesheetBreakBinding((ConstraintLayout) rootView, breakRemoveImg,
          takeEndBreakText);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
