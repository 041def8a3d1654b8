/*
 * Binds the working-today bottom sheet, a LinearLayout root, to six LinearLayout rows: clock in,
 * clock out, create time entry, report absence, send reminder and view details. Both inflate
 * overloads end in bind, which looks up each row by ID in that order and builds the holder only
 * once all six are found. A missing row stops the lookups and raises a NullPointerException with
 * that row's resource name, so every public field is non-null after construction.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class BottomSheetWorkingTodayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clockInButton;

  @NonNull
  public final LinearLayout clockOutButton;

  @NonNull
  public final LinearLayout createTimeEntryButton;

  @NonNull
  public final LinearLayout reportAbsenceButton;

  @NonNull
  public final LinearLayout sendReminderButton;

  @NonNull
  public final LinearLayout viewDetailsButton;

  /**
   * All six rows share the LinearLayout type, so swapping two arguments compiles silently. bind
   * passes them in the same order as the fields.
   */
  private BottomSheetWorkingTodayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clockInButton, @NonNull LinearLayout clockOutButton,
      @NonNull LinearLayout createTimeEntryButton, @NonNull LinearLayout reportAbsenceButton,
      @NonNull LinearLayout sendReminderButton, @NonNull LinearLayout viewDetailsButton) {
    this.rootView = rootView;
    this.clockInButton = clockInButton;
    this.clockOutButton = clockOutButton;
    this.createTimeEntryButton = createTimeEntryButton;
    this.reportAbsenceButton = reportAbsenceButton;
    this.sendReminderButton = sendReminderButton;
    this.viewDetailsButton = viewDetailsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWorkingTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWorkingTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params but does not attach, so the returned view is the
    // sheet's root, not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_working_today, parent, false);
    // Requires a non-null parent when attaching; a null parent with true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWorkingTodayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // Lookups stop at the first absent row. If both reportAbsenceButton and viewDetailsButton are
    // missing, only reportAbsenceButton is named, because it is searched earlier.
    missingId: {
      id = R.id.clockInButton;
      LinearLayout clockInButton = ViewBindings.findChildViewById(rootView, id);
      if (clockInButton == null) {
        break missingId;
      }

      id = R.id.clockOutButton;
      LinearLayout clockOutButton = ViewBindings.findChildViewById(rootView, id);
      if (clockOutButton == null) {
        break missingId;
      }

      id = R.id.createTimeEntryButton;
      LinearLayout createTimeEntryButton = ViewBindings.findChildViewById(rootView, id);
      if (createTimeEntryButton == null) {
        break missingId;
      }

      id = R.id.reportAbsenceButton;
      LinearLayout reportAbsenceButton = ViewBindings.findChildViewById(rootView, id);
      if (reportAbsenceButton == null) {
        break missingId;
      }

      id = R.id.sendReminderButton;
      LinearLayout sendReminderButton = ViewBindings.findChildViewById(rootView, id);
      if (sendReminderButton == null) {
        break missingId;
      }

      id = R.id.viewDetailsButton;
      LinearLayout viewDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another root type fails with
      // ClassCastException.
      return new BottomSheetWorkingTodayBinding((LinearLayout) rootView, clockInButton,
          clockOutButton, createTimeEntryButton, reportAbsenceButton, sendReminderButton,
          viewDetailsButton);
    }
    // id names the row whose lookup returned null, turned here into a readable package:id/entry
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
