/*
 * Binds list_item_guided_schedule_position, a layout made of one TextView. rootView and
 * positionTitle are the same object, so setting the title changes the view that getRoot returns.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class ListItemGuidedSchedulePositionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView positionTitle;

  private ListItemGuidedSchedulePositionBinding(@NonNull TextView rootView,
      @NonNull TextView positionTitle) {
    this.rootView = rootView;
    this.positionTitle = positionTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGuidedSchedulePositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching, so the caller decides where the returned view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGuidedSchedulePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the TextView as the return value. addView below attaches
    // it when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_guided_schedule_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGuidedSchedulePositionBinding bind(@NonNull View rootView) {
    // This explicit guard is needed because the cast below would not report a null rootView by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView.
    TextView positionTitle = (TextView) rootView;

    return new ListItemGuidedSchedulePositionBinding((TextView) rootView, positionTitle);
  }
}
