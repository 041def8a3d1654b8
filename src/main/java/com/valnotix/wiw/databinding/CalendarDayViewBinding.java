/*
 * Holds typed references to the day number text and the three indicator views of one calendar day
 * cell, all found in the calendar_day_view layout. Callers either call inflate, which builds the
 * tree and passes it to bind, or hand an already inflated root straight to bind. bind looks up
 * each child by id in a fixed order and throws a NullPointerException naming the first absent id,
 * so every field of a built instance is non-null. The root must be a RelativeLayout because bind
 * casts it.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class CalendarDayViewBinding implements ViewBinding {
  /**
   * The same object bind received; getRoot hands it back so callers can add it to a parent or use
   * it as a content view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView calendarDayText;

  @NonNull
  public final View daySelectedIndicator;

  @NonNull
  public final View hasShiftsIndicator;

  @NonNull
  public final View todayIndicator;

  private CalendarDayViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView calendarDayText,
      @NonNull View daySelectedIndicator, @NonNull View hasShiftsIndicator,
      @NonNull View todayIndicator) {
    this.rootView = rootView;
    this.calendarDayText = calendarDayText;
    this.daySelectedIndicator = daySelectedIndicator;
    this.hasShiftsIndicator = hasShiftsIndicator;
    this.todayIndicator = todayIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false, so parent only supplies layout params during inflation; when
   * attachToParent is true the root is added afterwards with addView, which needs a non-null
   * parent.
   */
  @NonNull
  public static CalendarDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendar_day_text;
      TextView calendarDayText = rootView.findViewById(id);
      if (calendarDayText == null) {
        break missingId;
      }

      id = R.id.day_selected_indicator;
      View daySelectedIndicator = rootView.findViewById(id);
      if (daySelectedIndicator == null) {
        break missingId;
      }

      id = R.id.has_shifts_indicator;
      View hasShiftsIndicator = rootView.findViewById(id);
      if (hasShiftsIndicator == null) {
        break missingId;
      }

      id = R.id.today_indicator;
      View todayIndicator = rootView.findViewById(id);
      if (todayIndicator == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-id exception.
      return new CalendarDayViewBinding((RelativeLayout) rootView, calendarDayText,
          daySelectedIndicator, hasShiftsIndicator, todayIndicator);
    }
    // For example, if the text view is found but day_selected_indicator is not, id still holds
    // R.id.day_selected_indicator here, and getResourceName turns it into the full resource name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
