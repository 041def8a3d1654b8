/*
 * Binds the views of the activity_create_time_sheet_entry layout to typed final fields, so callers
 * reach each child without repeating lookups. Callers either inflate the layout, optionally
 * attaching it to a parent, or pass an already inflated root to bind. Both paths end in bind,
 * which finds each required child by ID in a fixed order and builds the object through the private
 * constructor. The root must be a RelativeLayout, and the toolbar child is wrapped in its own
 * ToolbarDefaultBinding. If any required child is absent, no object is built and a
 * NullPointerException names the missing resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valnotix.wiw.R;

public final class ActivityCreateTimeSheetEntryBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootCreateTimesheetEntry, because bind passes
   * its cast root into both constructor slots.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView employeeName;

  @NonNull
  public final TextView inTime;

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
  public final TextView locationAddress;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView outTime;

  @NonNull
  public final TextView positionName;

  @NonNull
  public final RecyclerView recyclerShiftBreaks;

  /**
   * This view is not looked up by ID. bind assigns the root itself, so it is the view that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootCreateTimesheetEntry;

  @NonNull
  public final TextView siteAddress;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final TextInputEditText timeSheetEntryNotes;

  /**
   * Holds a nested binding rather than a View. Its own fields give access to the toolbar's
   * children, and its root is the view found under R.id.toolbarEditTimeSheetEntry.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarEditTimeSheetEntry;

  private ActivityCreateTimeSheetEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonAddShiftBreak, @NonNull ImageButton buttonRemoveEmployee,
      @NonNull ImageButton buttonRemoveLocation, @NonNull ImageButton buttonRemoveOutTime,
      @NonNull ImageButton buttonRemovePosition, @NonNull ImageButton buttonRemoveSite,
      @NonNull AppCompatTextView clockInNotes, @NonNull AppCompatTextView clockOutNotes,
      @NonNull TextView editableDate, @NonNull TextView employeeName, @NonNull TextView inTime,
      @NonNull LinearLayout layoutClockInNotes, @NonNull LinearLayout layoutClockOutNotes,
      @NonNull LinearLayout layoutShiftBreaks, @NonNull LinearLayout layoutTimeIn,
      @NonNull LinearLayout layoutTimeOut, @NonNull LinearLayout layoutUsers,
      @NonNull TextView locationAddress, @NonNull TextView locationName, @NonNull TextView outTime,
      @NonNull TextView positionName, @NonNull RecyclerView recyclerShiftBreaks,
      @NonNull RelativeLayout rootCreateTimesheetEntry, @NonNull TextView siteAddress,
      @NonNull TextView siteName, @NonNull TextInputEditText timeSheetEntryNotes,
      @NonNull ToolbarDefaultBinding toolbarEditTimeSheetEntry) {
    this.rootView = rootView;
    this.buttonAddShiftBreak = buttonAddShiftBreak;
    this.buttonRemoveEmployee = buttonRemoveEmployee;
    this.buttonRemoveLocation = buttonRemoveLocation;
    this.buttonRemoveOutTime = buttonRemoveOutTime;
    this.buttonRemovePosition = buttonRemovePosition;
    this.buttonRemoveSite = buttonRemoveSite;
    this.clockInNotes = clockInNotes;
    this.clockOutNotes = clockOutNotes;
    this.editableDate = editableDate;
    this.employeeName = employeeName;
    this.inTime = inTime;
    this.layoutClockInNotes = layoutClockInNotes;
    this.layoutClockOutNotes = layoutClockOutNotes;
    this.layoutShiftBreaks = layoutShiftBreaks;
    this.layoutTimeIn = layoutTimeIn;
    this.layoutTimeOut = layoutTimeOut;
    this.layoutUsers = layoutUsers;
    this.locationAddress = locationAddress;
    this.locationName = locationName;
    this.outTime = outTime;
    this.positionName = positionName;
    this.recyclerShiftBreaks = recyclerShiftBreaks;
    this.rootCreateTimesheetEntry = rootCreateTimesheetEntry;
    this.siteAddress = siteAddress;
    this.siteName = siteName;
    this.timeSheetEntryNotes = timeSheetEntryNotes;
    this.toolbarEditTimeSheetEntry = toolbarEditTimeSheetEntry;
  }

  /**
   * Satisfies ViewBinding. The returned view is the top of the hierarchy that holds every field of
   * this binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTimeSheetEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must add getRoot() to a container,
    // and the root's layout parameters are not built against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTimeSheetEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so LayoutInflater returns the layout root rather than the
    // parent. Attaching is done by hand on the next lines. A non-null parent still lets the root's
    // layout parameters be generated from it.
    View root = inflater.inflate(R.layout.activity_create_time_sheet_entry, parent, false);
    // A true attachToParent requires a non-null parent, even though the parameter is @Nullable.
    // With a null parent, addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required child is missing and bind throws, root stays attached
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy matches the layout, not only one inflated here.
   * ViewBindings.findChildViewById searches the descendants below rootView, not rootView itself.
   */
  @NonNull
  public static ActivityCreateTimeSheetEntryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's ID.
    int id;
    // The method returns from inside this labeled block once every lookup succeeds. Falling out of
    // the block happens only through a break, so the code after it runs only on failure.
    missingId: {
      // The lookup order decides which ID is reported when several children are missing. For
      // example, if both buttonAddShiftBreak and siteName are absent, only buttonAddShiftBreak is
      // reported.
      id = R.id.buttonAddShiftBreak;
      ImageButton buttonAddShiftBreak = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddShiftBreak == null) {
        break missingId;
      }

      id = R.id.buttonRemoveEmployee;
      ImageButton buttonRemoveEmployee = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveEmployee == null) {
        break missingId;
      }

      id = R.id.buttonRemoveLocation;
      ImageButton buttonRemoveLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveLocation == null) {
        break missingId;
      }

      id = R.id.buttonRemoveOutTime;
      ImageButton buttonRemoveOutTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveOutTime == null) {
        break missingId;
      }

      id = R.id.buttonRemovePosition;
      ImageButton buttonRemovePosition = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemovePosition == null) {
        break missingId;
      }

      id = R.id.buttonRemoveSite;
      ImageButton buttonRemoveSite = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveSite == null) {
        break missingId;
      }

      id = R.id.clockInNotes;
      AppCompatTextView clockInNotes = ViewBindings.findChildViewById(rootView, id);
      if (clockInNotes == null) {
        break missingId;
      }

      id = R.id.clockOutNotes;
      AppCompatTextView clockOutNotes = ViewBindings.findChildViewById(rootView, id);
      if (clockOutNotes == null) {
        break missingId;
      }

      id = R.id.editableDate;
      TextView editableDate = ViewBindings.findChildViewById(rootView, id);
      if (editableDate == null) {
        break missingId;
      }

      id = R.id.employeeName;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.inTime;
      TextView inTime = ViewBindings.findChildViewById(rootView, id);
      if (inTime == null) {
        break missingId;
      }

      // The layout containers are required just as strictly as the text views. A layout that drops
      // one of these rows fails the bind, even if the row's inner views are never used.
      id = R.id.layoutClockInNotes;
      LinearLayout layoutClockInNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutClockInNotes == null) {
        break missingId;
      }

      id = R.id.layoutClockOutNotes;
      LinearLayout layoutClockOutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutClockOutNotes == null) {
        break missingId;
      }

      id = R.id.layoutShiftBreaks;
      LinearLayout layoutShiftBreaks = ViewBindings.findChildViewById(rootView, id);
      if (layoutShiftBreaks == null) {
        break missingId;
      }

      id = R.id.layoutTimeIn;
      LinearLayout layoutTimeIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeIn == null) {
        break missingId;
      }

      id = R.id.layoutTimeOut;
      LinearLayout layoutTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeOut == null) {
        break missingId;
      }

      id = R.id.layoutUsers;
      LinearLayout layoutUsers = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsers == null) {
        break missingId;
      }

      id = R.id.locationAddress;
      TextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.outTime;
      TextView outTime = ViewBindings.findChildViewById(rootView, id);
      if (outTime == null) {
        break missingId;
      }

      id = R.id.positionName;
      TextView positionName = ViewBindings.findChildViewById(rootView, id);
      if (positionName == null) {
        break missingId;
      }

      // A RecyclerView with this ID must exist. This binding does not set an adapter or a layout
      // manager on it.
      id = R.id.recyclerShiftBreaks;
      RecyclerView recyclerShiftBreaks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShiftBreaks == null) {
        break missingId;
      }

      // The root is cast instead of searched for. It is reached only after every earlier lookup
      // succeeded, and a root that is not a RelativeLayout throws ClassCastException here rather
      // than the missing-view exception.
      RelativeLayout rootCreateTimesheetEntry = (RelativeLayout) rootView;

      id = R.id.siteAddress;
      TextView siteAddress = ViewBindings.findChildViewById(rootView, id);
      if (siteAddress == null) {
        break missingId;
      }

      id = R.id.siteName;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.timeSheetEntryNotes;
      TextInputEditText timeSheetEntryNotes = ViewBindings.findChildViewById(rootView, id);
      if (timeSheetEntryNotes == null) {
        break missingId;
      }

      id = R.id.toolbarEditTimeSheetEntry;
      // Typed as a plain View, because this subtree is not stored directly but handed on to its
      // own binding.
      View toolbarEditTimeSheetEntry = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditTimeSheetEntry == null) {
        break missingId;
      }
      // The view found above is passed to ToolbarDefaultBinding.bind, and the returned object, not
      // the view, is what the field stores. Any failure inside that call propagates out of this
      // method.
      ToolbarDefaultBinding binding_toolbarEditTimeSheetEntry = ToolbarDefaultBinding.bind(toolbarEditTimeSheetEntry);

      // Every required view has been found at this point. The same root is passed twice, once as
      // rootView and once as rootCreateTimesheetEntry.
      return new ActivityCreateTimeSheetEntryBinding((RelativeLayout) rootView, buttonAddShiftBreak,
          buttonRemoveEmployee, buttonRemoveLocation, buttonRemoveOutTime, buttonRemovePosition,
          buttonRemoveSite, clockInNotes, clockOutNotes, editableDate, employeeName, inTime,
          layoutClockInNotes, layoutClockOutNotes, layoutShiftBreaks, layoutTimeIn, layoutTimeOut,
          layoutUsers, locationAddress, locationName, outTime, positionName, recyclerShiftBreaks,
          rootCreateTimesheetEntry, siteAddress, siteName, timeSheetEntryNotes,
          binding_toolbarEditTimeSheetEntry);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, ending
    // in id/ and the view's name, such as id/siteName. This makes the error message point to the
    // exact XML element.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partly filled binding. Either every field is set or this exception
    // is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
