/*
 * Gives typed access to the views of the scheduler calendar menu item layout, whose root must be a
 * ConstraintLayout containing an ImageView with the id calendarIcon. Both inflate methods end in
 * bind, which can also be called on a view inflated elsewhere. bind looks up the icon and throws a
 * NullPointerException naming the missing id when it is absent.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class SchedulerMenuItemCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calendarIcon;

  /**
   * Holds the same object as rootView, because bind passes the root view in for both.
   */
  @NonNull
  public final ConstraintLayout menuCalendarRoot;

  private SchedulerMenuItemCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendarIcon, @NonNull ConstraintLayout menuCalendarRoot) {
    this.rootView = rootView;
    this.calendarIcon = calendarIcon;
    this.menuCalendarRoot = menuCalendarRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulerMenuItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulerMenuItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false makes inflate return the layout root rather than parent,
    // while parent still supplies layout params. Attaching is then done by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.scheduler_menu_item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulerMenuItemCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, R.id.calendarIcon);
      if (calendarIcon == null) {
        id = R.id.calendarIcon;
        break missingId;
      }

      ConstraintLayout menuCalendarRoot = (ConstraintLayout) rootView;

      return new SchedulerMenuItemCalendarBinding((ConstraintLayout) rootView, calendarIcon,
          menuCalendarRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
