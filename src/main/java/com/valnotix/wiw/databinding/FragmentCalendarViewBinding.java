/*
 * Wraps a layout whose root is itself a CalendarView. bind therefore does no child lookups, and
 * the single public field and the root are the same object.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;
import com.valnotix.wiw.calendar.calendar.CalendarView;

public final class FragmentCalendarViewBinding implements ViewBinding {
  @NonNull
  private final CalendarView rootView;

  @NonNull
  public final CalendarView calendar;

  private FragmentCalendarViewBinding(@NonNull CalendarView rootView,
      @NonNull CalendarView calendar) {
    this.rootView = rootView;
    this.calendar = calendar;
  }

  @Override
  @NonNull
  public CalendarView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarViewBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without this check the binding would be
    // built around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CalendarView throws ClassCastException here. This class has no
    // missing-ID path.
    CalendarView calendar = (CalendarView) rootView;

    return new FragmentCalendarViewBinding((CalendarView) rootView, calendar);
  }
}
