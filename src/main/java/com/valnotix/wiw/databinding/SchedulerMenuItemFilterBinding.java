/*
 * Gives typed access to the scheduler filter menu item layout, whose root must be a LinearLayout
 * containing a TextView with the id schedule_filter_count. The inflate methods inflate the layout
 * and pass its root to bind, which finds the count view and throws a NullPointerException naming
 * the id if it is missing.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class SchedulerMenuItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scheduleFilterCount;

  private SchedulerMenuItemFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scheduleFilterCount) {
    this.rootView = rootView;
    this.scheduleFilterCount = scheduleFilterCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulerMenuItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulerMenuItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not parent, comes back, then attaches it by hand
    // when asked. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scheduler_menu_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulerMenuItemFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      TextView scheduleFilterCount = ViewBindings.findChildViewById(rootView, R.id.schedule_filter_count);
      if (scheduleFilterCount == null) {
        id = R.id.schedule_filter_count;
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new SchedulerMenuItemFilterBinding((LinearLayout) rootView, scheduleFilterCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
