/*
 * Collects typed references to the twenty-five child views of the timesheet entry editing layout
 * into one object rooted at a RelativeLayout. Both inflate overloads inflate the layout resource
 * and hand the root to bind, which may also be called directly on a view inflated elsewhere. bind
 * looks the children up in a fixed order. It either returns a fully populated instance or throws a
 * NullPointerException naming the first ID it could not find, so a caller never receives a partly
 * filled binding. Fields are public and final: callers may change the views' contents but cannot
 * replace the views.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.valnotix.wiw.R;

public final class FragmentEditTimesheetEntryBinding {
  /**
   * Returned by getRoot. It is the same view passed to bind, cast to RelativeLayout only after
   * every child has been found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageButton buttonAddShiftBreak;

  @NonNull
  public final ImageButton buttonRemoveEmployee;

  @NonNull
  public final ImageButton buttonRemoveLocation;

  @NonNull
  public final ImageButton buttonRemoveOutTime;

  @NonNull
  public final ImageButton buttonRemovePosition;

  @NonNull
  public final ImageButton buttonRemoveSite;

  @NonNull
  public final AppCompatTextView clockInNotes;

  @NonNull
  public final AppCompatTextView clockOutNotes;

  @NonNull
  public final TextView editableDate;

  @NonNull
  public final TextView employee;

  @NonNull
  public final TextView in;

  @NonNull
  public final LinearLayout layoutClockInNotes;

  @NonNull
  public final LinearLayout layoutClockOutNotes;

  @NonNull
  public final LinearLayout layoutShiftBreaks;

  @NonNull
  public final LinearLayout layoutTimeIn;

  @NonNull
  public final LinearLayout layoutTimeOut;

  @NonNull
  public final LinearLayout layoutUsers;

  @NonNull
  public final TextView location;

  /**
   * The only EditText type among the bound views. Every other field is a text label, button,
   * layout or list.
   */
  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final TextView out;

  @NonNull
  public final TextView position;

  /**
   * Bound as a bare RecyclerView. Nothing in this class attaches an adapter to it.
   */
  @NonNull
  public final RecyclerView recyclerShiftBreaks;

  @NonNull
  public final TextView site;

  @NonNull
  public final TextView siteAddress;

  /**
   * Takes the root plus all twenty-five children in the order bind finds them. Adding a view to
   * this binding means adding a field, a parameter here, an assignment and a lookup in bind.
   */
  private FragmentEditTimesheetEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address, @NonNull ImageButton buttonAddShiftBreak,
      @NonNull ImageButton buttonRemoveEmployee, @NonNull ImageButton buttonRemoveLocation,
      @NonNull ImageButton buttonRemoveOutTime, @NonNull ImageButton buttonRemovePosition,
      @NonNull ImageButton buttonRemoveSite, @NonNull AppCompatTextView clockInNotes,
      @NonNull AppCompatTextView clockOutNotes, @NonNull TextView editableDate,
      @NonNull TextView employee, @NonNull TextView in, @NonNull LinearLayout layoutClockInNotes,
      @NonNull LinearLayout layoutClockOutNotes, @NonNull LinearLayout layoutShiftBreaks,
      @NonNull LinearLayout layoutTimeIn, @NonNull LinearLayout layoutTimeOut,
      @NonNull LinearLayout layoutUsers, @NonNull TextView location,
      @NonNull TextInputEditText notes, @NonNull TextView out, @NonNull TextView position,
      @NonNull RecyclerView recyclerShiftBreaks, @NonNull TextView site,
      @NonNull TextView siteAddress) {
    this.rootView = rootView;
    this.address = address;
    this.buttonAddShiftBreak = buttonAddShiftBreak;
    this.buttonRemoveEmployee = buttonRemoveEmployee;
    this.buttonRemoveLocation = buttonRemoveLocation;
    this.buttonRemoveOutTime = buttonRemoveOutTime;
    this.buttonRemovePosition = buttonRemovePosition;
    this.buttonRemoveSite = buttonRemoveSite;
    this.clockInNotes = clockInNotes;
    this.clockOutNotes = clockOutNotes;
    this.editableDate = editableDate;
    this.employee = employee;
    this.in = in;
    this.layoutClockInNotes = layoutClockInNotes;
    this.layoutClockOutNotes = layoutClockOutNotes;
    this.layoutShiftBreaks = layoutShiftBreaks;
    this.layoutTimeIn = layoutTimeIn;
    this.layoutTimeOut = layoutTimeOut;
    this.layoutUsers = layoutUsers;
    this.location = location;
    this.notes = notes;
    this.out = out;
    this.position = position;
    this.recyclerShiftBreaks = recyclerShiftBreaks;
    this.site = site;
    this.siteAddress = siteAddress;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and nothing is attached.
   * The caller places the returned root itself.
   */
  @NonNull
  public static FragmentEditTimesheetEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTimesheetEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to LayoutInflater. If it were, inflate would return the
    // parent, and bind would search the wrong root. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_edit_timesheet_entry, parent, false);
    // Requires a non-null parent when attachToParent is true. Otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTimesheetEntryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its ID.
    int id;
    // A break skips the return below and lands on the error path, with id set to the ID that
    // failed. The lookups run in the order written, so only the first missing view is ever
    // reported.
    missingId: {
      id = R.id.address;
      // findViewById also matches rootView itself and searches all descendants. If the view found
      // under an ID has another type, the implicit cast on assignment throws ClassCastException
      // rather than the missing-view error.
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.buttonAddShiftBreak;
      ImageButton buttonAddShiftBreak = rootView.findViewById(id);
      if (buttonAddShiftBreak == null) {
        break missingId;
      }

      id = R.id.buttonRemoveEmployee;
      ImageButton buttonRemoveEmployee = rootView.findViewById(id);
      if (buttonRemoveEmployee == null) {
        break missingId;
      }

      id = R.id.buttonRemoveLocation;
      ImageButton buttonRemoveLocation = rootView.findViewById(id);
      if (buttonRemoveLocation == null) {
        break missingId;
      }

      id = R.id.buttonRemoveOutTime;
      ImageButton buttonRemoveOutTime = rootView.findViewById(id);
      if (buttonRemoveOutTime == null) {
        break missingId;
      }

      id = R.id.buttonRemovePosition;
      ImageButton buttonRemovePosition = rootView.findViewById(id);
      if (buttonRemovePosition == null) {
        break missingId;
      }

      id = R.id.buttonRemoveSite;
      ImageButton buttonRemoveSite = rootView.findViewById(id);
      if (buttonRemoveSite == null) {
        break missingId;
      }

      id = R.id.clockInNotes;
      // Typed as AppCompatTextView, so the layout must declare a view of that class or a subclass
      // under this ID. A plain TextView here would fail with ClassCastException.
      AppCompatTextView clockInNotes = rootView.findViewById(id);
      if (clockInNotes == null) {
        break missingId;
      }

      id = R.id.clockOutNotes;
      AppCompatTextView clockOutNotes = rootView.findViewById(id);
      if (clockOutNotes == null) {
        break missingId;
      }

      id = R.id.editableDate;
      TextView editableDate = rootView.findViewById(id);
      if (editableDate == null) {
        break missingId;
      }

      id = R.id.employee;
      TextView employee = rootView.findViewById(id);
      if (employee == null) {
        break missingId;
      }

      id = R.id.in;
      TextView in = rootView.findViewById(id);
      if (in == null) {
        break missingId;
      }

      id = R.id.layoutClockInNotes;
      LinearLayout layoutClockInNotes = rootView.findViewById(id);
      if (layoutClockInNotes == null) {
        break missingId;
      }

      id = R.id.layoutClockOutNotes;
      LinearLayout layoutClockOutNotes = rootView.findViewById(id);
      if (layoutClockOutNotes == null) {
        break missingId;
      }

      id = R.id.layoutShiftBreaks;
      LinearLayout layoutShiftBreaks = rootView.findViewById(id);
      if (layoutShiftBreaks == null) {
        break missingId;
      }

      id = R.id.layoutTimeIn;
      LinearLayout layoutTimeIn = rootView.findViewById(id);
      if (layoutTimeIn == null) {
        break missingId;
      }

      id = R.id.layoutTimeOut;
      LinearLayout layoutTimeOut = rootView.findViewById(id);
      if (layoutTimeOut == null) {
        break missingId;
      }

      id = R.id.layoutUsers;
      LinearLayout layoutUsers = rootView.findViewById(id);
      if (layoutUsers == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.notes;
      // Typed as TextInputEditText. As with the other lookups, a different view class under this
      // ID fails on the assignment, not on the null check.
      TextInputEditText notes = rootView.findViewById(id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.out;
      TextView out = rootView.findViewById(id);
      if (out == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.recyclerShiftBreaks;
      RecyclerView recyclerShiftBreaks = rootView.findViewById(id);
      if (recyclerShiftBreaks == null) {
        break missingId;
      }

      id = R.id.site;
      TextView site = rootView.findViewById(id);
      if (site == null) {
        break missingId;
      }

      id = R.id.siteAddress;
      TextView siteAddress = rootView.findViewById(id);
      if (siteAddress == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. The root cast happens last,
      // so a wrong root type is reported only after the children check out.
      return new FragmentEditTimesheetEntryBinding((RelativeLayout) rootView, address,
          buttonAddShiftBreak, buttonRemoveEmployee, buttonRemoveLocation, buttonRemoveOutTime,
          buttonRemovePosition, buttonRemoveSite, clockInNotes, clockOutNotes, editableDate,
          employee, in, layoutClockInNotes, layoutClockOutNotes, layoutShiftBreaks, layoutTimeIn,
          layoutTimeOut, layoutUsers, location, notes, out, position, recyclerShiftBreaks, site,
          siteAddress);
    }
    // For example, if R.id.notes were absent, id would hold that value, and the message would name
    // the notes entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
