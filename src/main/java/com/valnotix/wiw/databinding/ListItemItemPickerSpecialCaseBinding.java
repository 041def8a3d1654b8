/*
 * Wraps the list_item_item_picker_special_case layout, a picker row that adds a drawable image and
 * a titleBarrier to the title, checkmark and padding image. The inflate overloads build the view
 * tree and pass it to bind, which resolves all five children in declaration order. bind either
 * returns a holder with every field set or throws a NullPointerException naming the first child it
 * could not find. The root is cast to ConstraintLayout, so only views with that root can be bound.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemItemPickerSpecialCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView drawable;

  @NonNull
  public final ImageView padding;

  @NonNull
  public final ImageView selectedCheckmark;

  @NonNull
  public final TextView title;

  @NonNull
  public final Barrier titleBarrier;

  private ListItemItemPickerSpecialCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView drawable, @NonNull ImageView padding,
      @NonNull ImageView selectedCheckmark, @NonNull TextView title,
      @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.drawable = drawable;
    this.padding = padding;
    this.selectedCheckmark = selectedCheckmark;
    this.title = title;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemItemPickerSpecialCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemItemPickerSpecialCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent directly; a non-null parent still provides layout
    // parameters, and attaching is done below, which needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.list_item_item_picker_special_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemItemPickerSpecialCaseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; a break carries the last value out of the block, so the
    // exception always names the first missing child, for example drawable if it is the first
    // absent.
    missingId: {
      id = R.id.drawable;
      ImageView drawable = ViewBindings.findChildViewById(rootView, id);
      if (drawable == null) {
        break missingId;
      }

      id = R.id.padding;
      ImageView padding = ViewBindings.findChildViewById(rootView, id);
      if (padding == null) {
        break missingId;
      }

      id = R.id.selectedCheckmark;
      ImageView selectedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckmark == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A Barrier is an invisible ConstraintLayout helper, yet it is still required here; if the
      // layout has no view with this id, bind throws even though nothing visible is lost.
      id = R.id.titleBarrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      return new ListItemItemPickerSpecialCaseBinding((ConstraintLayout) rootView, drawable,
          padding, selectedCheckmark, title, titleBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
