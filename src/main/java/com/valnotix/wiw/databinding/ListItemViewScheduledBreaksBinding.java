/*
 * Holds the views of the list_item_view_scheduled_breaks layout: a ConstraintLayout root
 * containing a header, a break time text, an icon and a nested ConstraintLayout, positionLayout.
 * inflate builds the layout and routes its root into bind. bind checks four ids in fixed order and
 * builds the holder only if all are found. A missing view ends binding with a NullPointerException
 * whose message is the full resource name of that id.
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

public final class ListItemViewScheduledBreaksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView breakTimeAndLength;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * This layout is looked up by id under the root, whereas getRoot returns the root itself.
   */
  @NonNull
  public final ConstraintLayout positionLayout;

  private ListItemViewScheduledBreaksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView breakTimeAndLength, @NonNull AppCompatTextView header,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout positionLayout) {
    this.rootView = rootView;
    this.breakTimeAndLength = breakTimeAndLength;
    this.header = header;
    this.icon = icon;
    this.positionLayout = positionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemViewScheduledBreaksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemViewScheduledBreaksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. attachToParent is honoured by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_view_scheduled_breaks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemViewScheduledBreaksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is breakTimeAndLength, header, icon, positionLayout. If header and icon are both
    // missing, only header is reported, because the block exits at the first null.
    missingId: {
      id = R.id.breakTimeAndLength;
      AppCompatTextView breakTimeAndLength = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeAndLength == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.positionLayout;
      ConstraintLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      // All four views are non-null here. The root cast throws ClassCastException if the layout's
      // root is some other type.
      return new ListItemViewScheduledBreaksBinding((ConstraintLayout) rootView, breakTimeAndLength,
          header, icon, positionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
