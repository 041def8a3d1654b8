/*
 * Holds typed references to the views of the fragment_view_timesheet_entry layout so callers can
 * use them without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate overloads, both of which end in bind, or calls bind directly on a view tree it already
 * has. bind resolves every required child by id, wraps the toolbar child in its own
 * ToolbarDefaultBinding, and passes everything to the private constructor. A missing view aborts
 * with an exception naming its id. The resulting object does not change afterwards: every field is
 * final and set once.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentViewTimesheetEntryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView breaks;

  @NonNull
  public final TextView clockInNotes;

  @NonNull
  public final LinearLayout clockInNotesLayout;

  @NonNull
  public final TextView clockOutNotes;

  @NonNull
  public final LinearLayout clockOutNotesLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView employee;

  @NonNull
  public final TextView headerBreaks;

  @NonNull
  public final ImageView iconBreaks;

  @NonNull
  public final TextView locAddress;

  @NonNull
  public final RelativeLayout locRow;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView notes;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final RelativeLayout notesRow;

  @NonNull
  public final TextView position;

  @NonNull
  public final RelativeLayout positionRow;

  @NonNull
  public final TextView site;

  @NonNull
  public final TextView siteAddress;

  @NonNull
  public final RelativeLayout siteRow;

  @NonNull
  public final TextView time;

  /**
   * Holds the nested binding for the included toolbar, not the toolbar view itself, so its child
   * views are reached through this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final RelativeLayout unpaidBreakRow;

  /**
   * Private, so bind is the only way to get an instance. It stores views that bind has already
   * checked and does no validation of its own, which is why bind must find every view before
   * calling it.
   */
  private FragmentViewTimesheetEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView breaks,
      @NonNull TextView clockInNotes, @NonNull LinearLayout clockInNotesLayout,
      @NonNull TextView clockOutNotes, @NonNull LinearLayout clockOutNotesLayout,
      @NonNull TextView date, @NonNull TextView employee, @NonNull TextView headerBreaks,
      @NonNull ImageView iconBreaks, @NonNull TextView locAddress, @NonNull RelativeLayout locRow,
      @NonNull TextView location, @NonNull TextView notes, @NonNull LinearLayout notesLayout,
      @NonNull RelativeLayout notesRow, @NonNull TextView position,
      @NonNull RelativeLayout positionRow, @NonNull TextView site, @NonNull TextView siteAddress,
      @NonNull RelativeLayout siteRow, @NonNull TextView time,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull RelativeLayout unpaidBreakRow) {
    this.rootView = rootView;
    this.breaks = breaks;
    this.clockInNotes = clockInNotes;
    this.clockInNotesLayout = clockInNotesLayout;
    this.clockOutNotes = clockOutNotes;
    this.clockOutNotesLayout = clockOutNotesLayout;
    this.date = date;
    this.employee = employee;
    this.headerBreaks = headerBreaks;
    this.iconBreaks = iconBreaks;
    this.locAddress = locAddress;
    this.locRow = locRow;
    this.location = location;
    this.notes = notes;
    this.notesLayout = notesLayout;
    this.notesRow = notesRow;
    this.position = position;
    this.positionRow = positionRow;
    this.site = site;
    this.siteAddress = siteAddress;
    this.siteRow = siteRow;
    this.time = time;
    this.toolbar = toolbar;
    this.unpaidBreakRow = unpaidBreakRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not derived from any container;
   * use the three-argument overload when the result will go into a known ViewGroup.
   */
  @NonNull
  public static FragmentViewTimesheetEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewTimesheetEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only so the root gets layout parameters suited to it.
    // Attaching is always done separately below, so the value handed to bind is the inflated root
    // itself whatever attachToParent says.
    View root = inflater.inflate(R.layout.fragment_view_timesheet_entry, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each required id in a fixed order and stops at the
   * first one that is absent. rootView must be this layout's LinearLayout root, because the
   * constructor call casts it. For example, if R.id.date is absent, the lookups from breaks
   * through clock_out_notes_layout succeed, id is left at R.id.date, and the exception message
   * ends with that id's resource name.
   */
  @NonNull
  public static FragmentViewTimesheetEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a failed lookup reports its own view's
      // name rather than the previous one's.
      id = R.id.breaks;
      TextView breaks = ViewBindings.findChildViewById(rootView, id);
      if (breaks == null) {
        break missingId;
      }

      id = R.id.clock_in_notes;
      TextView clockInNotes = ViewBindings.findChildViewById(rootView, id);
      if (clockInNotes == null) {
        break missingId;
      }

      id = R.id.clock_in_notes_layout;
      LinearLayout clockInNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockInNotesLayout == null) {
        break missingId;
      }

      id = R.id.clock_out_notes;
      TextView clockOutNotes = ViewBindings.findChildViewById(rootView, id);
      if (clockOutNotes == null) {
        break missingId;
      }

      id = R.id.clock_out_notes_layout;
      LinearLayout clockOutNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockOutNotesLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.employee;
      TextView employee = ViewBindings.findChildViewById(rootView, id);
      if (employee == null) {
        break missingId;
      }

      id = R.id.header_breaks;
      TextView headerBreaks = ViewBindings.findChildViewById(rootView, id);
      if (headerBreaks == null) {
        break missingId;
      }

      id = R.id.icon_breaks;
      ImageView iconBreaks = ViewBindings.findChildViewById(rootView, id);
      if (iconBreaks == null) {
        break missingId;
      }

      id = R.id.loc_address;
      TextView locAddress = ViewBindings.findChildViewById(rootView, id);
      if (locAddress == null) {
        break missingId;
      }

      id = R.id.loc_row;
      RelativeLayout locRow = ViewBindings.findChildViewById(rootView, id);
      if (locRow == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.notes_layout;
      LinearLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.notes_row;
      RelativeLayout notesRow = ViewBindings.findChildViewById(rootView, id);
      if (notesRow == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_row;
      RelativeLayout positionRow = ViewBindings.findChildViewById(rootView, id);
      if (positionRow == null) {
        break missingId;
      }

      id = R.id.site;
      TextView site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = R.id.site_address;
      TextView siteAddress = ViewBindings.findChildViewById(rootView, id);
      if (siteAddress == null) {
        break missingId;
      }

      id = R.id.site_row;
      RelativeLayout siteRow = ViewBindings.findChildViewById(rootView, id);
      if (siteRow == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because only its nested binding is stored.
      // ToolbarDefaultBinding.bind runs here, before the unpaid_break_row check, so it has already
      // run even when that later lookup fails.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.unpaid_break_row;
      RelativeLayout unpaidBreakRow = ViewBindings.findChildViewById(rootView, id);
      if (unpaidBreakRow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout,
      // and this happens only after all the lookups have succeeded.
      return new FragmentViewTimesheetEntryBinding((LinearLayout) rootView, breaks, clockInNotes,
          clockInNotesLayout, clockOutNotes, clockOutNotesLayout, date, employee, headerBreaks,
          iconBreaks, locAddress, locRow, location, notes, notesLayout, notesRow, position,
          positionRow, site, siteAddress, siteRow, time, binding_toolbar, unpaidBreakRow);
    }
    // getResourceName turns the numeric id into the package:type/entry form, such as
    // package:id/time, so the message names the missing view. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
