/*
 * Binds scheduler_item_unconfirmed_shifts, whose whole layout is a single TextView root with
 * nothing to look up by id. inflate inflates the resource, attaches it to a parent only when asked
 * and calls bind, which only null-checks and casts the root.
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

public final class SchedulerItemUnconfirmedShiftsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SchedulerItemUnconfirmedShiftsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulerItemUnconfirmedShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulerItemUnconfirmedShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scheduler_item_unconfirmed_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulerItemUnconfirmedShiftsBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView; a root that is not a
    // TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SchedulerItemUnconfirmedShiftsBinding((TextView) rootView);
  }
}
