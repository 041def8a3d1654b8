/*
 * Turns the activity_shift_create_update_legacy layout into one object whose final fields hold
 * each widget of the shift form, typed to its widget class. Control flows from inflate, which
 * builds the view tree from the layout resource, into bind, which looks up every required child by
 * id and passes the references to the private constructor. If any required id is absent, bind
 * stops at the first one and throws with that id's resource name, so a binding object exists only
 * once every field has been found. The nested toolbar is wrapped in its own binding, and the
 * layout root fills both rootView and rootShiftCreateUpdate.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * Instances come only from bind, or from inflate through bind, because the constructor is private;
 * the object holds view references and no other state, and every field is set once and never
 * reassigned.
 */
public final class ActivityShiftCreateUpdateLegacyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it refers to the same object as
   * rootShiftCreateUpdate, since bind casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The assignee fields make up one group of header, icon, layout and text; the color, job site,
   * number of shifts, position, tags, tasks and unpaid break groups use the same four suffixes.
   */
  @NonNull
  public final AppCompatTextView assigneeHeader;

  @NonNull
  public final AppCompatImageView assigneeIcon;

  @NonNull
  public final ConstraintLayout assigneeLayout;

  @NonNull
  public final AppCompatTextView assigneeText;

  @NonNull
  public final AppCompatImageView calendarIcon;

  @NonNull
  public final AppCompatImageView clockIcon;

  /**
   * Declared as a plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View colorBar;

  @NonNull
  public final AppCompatTextView colorHeader;

  @NonNull
  public final AppCompatImageView colorIcon;

  @NonNull
  public final ConstraintLayout colorLayout;

  @NonNull
  public final AppCompatTextView colorText;

  /**
   * The only RelativeLayout here; every other container field is a ConstraintLayout, so code that
   * adds children to it must use RelativeLayout layout params.
   */
  @NonNull
  public final RelativeLayout conflictContainer;

  @NonNull
  public final AppCompatTextView dateHeader;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatImageView eligibleEmployeesChevron;

  @NonNull
  public final ConstraintLayout eligibleEmployeesLayout;

  /**
   * A plain View like colorBar, so the lookup in bind succeeds whatever widget class carries this
   * id in the layout.
   */
  @NonNull
  public final View eligibleEmployeesSnackbarAnchor;

  @NonNull
  public final AppCompatTextView eligibleEmployeesText;

  @NonNull
  public final AppCompatTextView endDateText;

  @NonNull
  public final AppCompatTextView endDateTime;

  @NonNull
  public final AppCompatTextView endTimeHeader;

  @NonNull
  public final ConstraintLayout endTimeLayout;

  @NonNull
  public final AppCompatTextView jobSiteHeader;

  @NonNull
  public final AppCompatImageView jobSiteIcon;

  @NonNull
  public final ConstraintLayout jobSiteLayout;

  @NonNull
  public final AppCompatTextView jobSiteText;

  /**
   * One of three editable fields, with numShiftsText and unpaidBreakText; the other text fields
   * are AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText noteText;

  @NonNull
  public final AppCompatTextView notesHeader;

  @NonNull
  public final AppCompatImageView notesIcon;

  @NonNull
  public final ConstraintLayout notesLayout;

  @NonNull
  public final AppCompatTextView numShiftsHeader;

  @NonNull
  public final AppCompatImageView numShiftsIcon;

  @NonNull
  public final ConstraintLayout numShiftsLayout;

  /**
   * Editable, so code reading a count from it gets whatever text was typed and must parse and
   * range-check it itself.
   */
  @NonNull
  public final AppCompatEditText numShiftsText;

  @NonNull
  public final AppCompatTextView overtimeChip;

  @NonNull
  public final AppCompatTextView positionHeader;

  @NonNull
  public final AppCompatImageView positionIcon;

  @NonNull
  public final ConstraintLayout positionLayout;

  @NonNull
  public final AppCompatTextView positionText;

  /**
   * Typed as SwitchCompat despite its name, so its state is read and set through the compound
   * button checked API.
   */
  @NonNull
  public final SwitchCompat requiresApprovalCheckmark;

  @NonNull
  public final ConstraintLayout requiresApprovalLayout;

  @NonNull
  public final View requiresApprovalSnackbarAnchor;

  @NonNull
  public final AppCompatTextView requiresApprovalText;

  /**
   * Not looked up by id; bind fills it by casting the root passed in, so it is identical to
   * rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout rootShiftCreateUpdate;

  @NonNull
  public final AppCompatTextView scheduleHeader;

  @NonNull
  public final ConstraintLayout scheduleLayout;

  @NonNull
  public final AppCompatTextView scheduleText;

  @NonNull
  public final ConstraintLayout shareShiftLayout;

  @NonNull
  public final AppCompatTextView shareShiftText;

  @NonNull
  public final SwitchCompat shareShiftToggle;

  @NonNull
  public final AppCompatTextView startTimeHeader;

  @NonNull
  public final ConstraintLayout startTimeLayout;

  @NonNull
  public final AppCompatTextView startTimeText;

  @NonNull
  public final AppCompatTextView tagsHeader;

  @NonNull
  public final AppCompatImageView tagsIcon;

  @NonNull
  public final ConstraintLayout tagsLayout;

  @NonNull
  public final AppCompatTextView tagsText;

  @NonNull
  public final AppCompatTextView tasksHeader;

  @NonNull
  public final AppCompatImageView tasksIcon;

  @NonNull
  public final ConstraintLayout tasksLayout;

  @NonNull
  public final AppCompatTextView tasksText;

  /**
   * Holds a nested binding object rather than a View; the toolbar's own views are reached through
   * that object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final AppCompatTextView unpaidBreakHeader;

  @NonNull
  public final AppCompatImageView unpaidBreakIcon;

  @NonNull
  public final ConstraintLayout unpaidBreakLayout;

  /**
   * Last of the three AppCompatEditText fields; like the others its content is raw text that
   * callers must parse.
   */
  @NonNull
  public final AppCompatEditText unpaidBreakText;

  private ActivityShiftCreateUpdateLegacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView assigneeHeader, @NonNull AppCompatImageView assigneeIcon,
      @NonNull ConstraintLayout assigneeLayout, @NonNull AppCompatTextView assigneeText,
      @NonNull AppCompatImageView calendarIcon, @NonNull AppCompatImageView clockIcon,
      @NonNull View colorBar, @NonNull AppCompatTextView colorHeader,
      @NonNull AppCompatImageView colorIcon, @NonNull ConstraintLayout colorLayout,
      @NonNull AppCompatTextView colorText, @NonNull RelativeLayout conflictContainer,
      @NonNull AppCompatTextView dateHeader, @NonNull ConstraintLayout dateLayout,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatImageView eligibleEmployeesChevron,
      @NonNull ConstraintLayout eligibleEmployeesLayout,
      @NonNull View eligibleEmployeesSnackbarAnchor,
      @NonNull AppCompatTextView eligibleEmployeesText, @NonNull AppCompatTextView endDateText,
      @NonNull AppCompatTextView endDateTime, @NonNull AppCompatTextView endTimeHeader,
      @NonNull ConstraintLayout endTimeLayout, @NonNull AppCompatTextView jobSiteHeader,
      @NonNull AppCompatImageView jobSiteIcon, @NonNull ConstraintLayout jobSiteLayout,
      @NonNull AppCompatTextView jobSiteText, @NonNull AppCompatEditText noteText,
      @NonNull AppCompatTextView notesHeader, @NonNull AppCompatImageView notesIcon,
      @NonNull ConstraintLayout notesLayout, @NonNull AppCompatTextView numShiftsHeader,
      @NonNull AppCompatImageView numShiftsIcon, @NonNull ConstraintLayout numShiftsLayout,
      @NonNull AppCompatEditText numShiftsText, @NonNull AppCompatTextView overtimeChip,
      @NonNull AppCompatTextView positionHeader, @NonNull AppCompatImageView positionIcon,
      @NonNull ConstraintLayout positionLayout, @NonNull AppCompatTextView positionText,
      @NonNull SwitchCompat requiresApprovalCheckmark,
      @NonNull ConstraintLayout requiresApprovalLayout,
      @NonNull View requiresApprovalSnackbarAnchor, @NonNull AppCompatTextView requiresApprovalText,
      @NonNull ConstraintLayout rootShiftCreateUpdate, @NonNull AppCompatTextView scheduleHeader,
      @NonNull ConstraintLayout scheduleLayout, @NonNull AppCompatTextView scheduleText,
      @NonNull ConstraintLayout shareShiftLayout, @NonNull AppCompatTextView shareShiftText,
      @NonNull SwitchCompat shareShiftToggle, @NonNull AppCompatTextView startTimeHeader,
      @NonNull ConstraintLayout startTimeLayout, @NonNull AppCompatTextView startTimeText,
      @NonNull AppCompatTextView tagsHeader, @NonNull AppCompatImageView tagsIcon,
      @NonNull ConstraintLayout tagsLayout, @NonNull AppCompatTextView tagsText,
      @NonNull AppCompatTextView tasksHeader, @NonNull AppCompatImageView tasksIcon,
      @NonNull ConstraintLayout tasksLayout, @NonNull AppCompatTextView tasksText,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull AppCompatTextView unpaidBreakHeader,
      @NonNull AppCompatImageView unpaidBreakIcon, @NonNull ConstraintLayout unpaidBreakLayout,
      @NonNull AppCompatEditText unpaidBreakText) {
    // Many parameters share a type, for example dozens of AppCompatTextView, so a reordered
    // argument in the call from bind still compiles but silently swaps two views; adding a view
    // means adding the field, parameter, assignment, lookup and argument, each in matching
    // position.
    this.rootView = rootView;
    this.assigneeHeader = assigneeHeader;
    this.assigneeIcon = assigneeIcon;
    this.assigneeLayout = assigneeLayout;
    this.assigneeText = assigneeText;
    this.calendarIcon = calendarIcon;
    this.clockIcon = clockIcon;
    this.colorBar = colorBar;
    this.colorHeader = colorHeader;
    this.colorIcon = colorIcon;
    this.colorLayout = colorLayout;
    this.colorText = colorText;
    this.conflictContainer = conflictContainer;
    this.dateHeader = dateHeader;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.eligibleEmployeesChevron = eligibleEmployeesChevron;
    this.eligibleEmployeesLayout = eligibleEmployeesLayout;
    this.eligibleEmployeesSnackbarAnchor = eligibleEmployeesSnackbarAnchor;
    this.eligibleEmployeesText = eligibleEmployeesText;
    this.endDateText = endDateText;
    this.endDateTime = endDateTime;
    this.endTimeHeader = endTimeHeader;
    this.endTimeLayout = endTimeLayout;
    this.jobSiteHeader = jobSiteHeader;
    this.jobSiteIcon = jobSiteIcon;
    this.jobSiteLayout = jobSiteLayout;
    this.jobSiteText = jobSiteText;
    this.noteText = noteText;
    this.notesHeader = notesHeader;
    this.notesIcon = notesIcon;
    this.notesLayout = notesLayout;
    this.numShiftsHeader = numShiftsHeader;
    this.numShiftsIcon = numShiftsIcon;
    this.numShiftsLayout = numShiftsLayout;
    this.numShiftsText = numShiftsText;
    this.overtimeChip = overtimeChip;
    this.positionHeader = positionHeader;
    this.positionIcon = positionIcon;
    this.positionLayout = positionLayout;
    this.positionText = positionText;
    this.requiresApprovalCheckmark = requiresApprovalCheckmark;
    this.requiresApprovalLayout = requiresApprovalLayout;
    this.requiresApprovalSnackbarAnchor = requiresApprovalSnackbarAnchor;
    this.requiresApprovalText = requiresApprovalText;
    this.rootShiftCreateUpdate = rootShiftCreateUpdate;
    this.scheduleHeader = scheduleHeader;
    this.scheduleLayout = scheduleLayout;
    this.scheduleText = scheduleText;
    this.shareShiftLayout = shareShiftLayout;
    this.shareShiftText = shareShiftText;
    this.shareShiftToggle = shareShiftToggle;
    this.startTimeHeader = startTimeHeader;
    this.startTimeLayout = startTimeLayout;
    this.startTimeText = startTimeText;
    this.tagsHeader = tagsHeader;
    this.tagsIcon = tagsIcon;
    this.tagsLayout = tagsLayout;
    this.tagsText = tagsText;
    this.tasksHeader = tasksHeader;
    this.tasksIcon = tasksIcon;
    this.tasksLayout = tasksLayout;
    this.tasksText = tasksText;
    this.toolbar = toolbar;
    this.unpaidBreakHeader = unpaidBreakHeader;
    this.unpaidBreakIcon = unpaidBreakIcon;
    this.unpaidBreakLayout = unpaidBreakLayout;
    this.unpaidBreakText = unpaidBreakText;
  }

  /**
   * Returns the top-level ConstraintLayout of the inflated tree, the view a host hands over as its
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created detached and without layout params from
   * any parent; the caller attaches it later.
   */
  @NonNull
  public static ActivityShiftCreateUpdateLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityShiftCreateUpdateLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so LayoutInflater returns the layout's own root
    // rather than the parent; attaching is then done by hand below, keeping root pointing at the
    // view that bind expects.
    View root = inflater.inflate(R.layout.activity_shift_create_update_legacy, parent, false);
    // The root is added to parent before bind runs, so if a required view is missing the exception
    // comes after the root is already in the parent's hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate adds no lookups of its own; every check and the constructor call happen in bind.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById and is assigned to a typed local,
   * which inserts a cast; a view that exists under the id but has a different class fails with
   * ClassCastException instead of the missing-id message below.
   */
  @NonNull
  public static ActivityShiftCreateUpdateLegacyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // break missingId skips the return and lands on the throw, with id still holding the last id
    // tried. Example: if assigneeHeader is found but assigneeIcon is not, id equals
    // R.id.assigneeIcon at the break and the exception names that resource.
    missingId: {
      // Lookups run in the same order as the fields and stop at the first absent view, so when
      // several ids are missing only the earliest in this order is reported.
      id = R.id.assigneeHeader;
      AppCompatTextView assigneeHeader = ViewBindings.findChildViewById(rootView, id);
      if (assigneeHeader == null) {
        break missingId;
      }

      id = R.id.assigneeIcon;
      AppCompatImageView assigneeIcon = ViewBindings.findChildViewById(rootView, id);
      if (assigneeIcon == null) {
        break missingId;
      }

      id = R.id.assigneeLayout;
      ConstraintLayout assigneeLayout = ViewBindings.findChildViewById(rootView, id);
      if (assigneeLayout == null) {
        break missingId;
      }

      id = R.id.assigneeText;
      AppCompatTextView assigneeText = ViewBindings.findChildViewById(rootView, id);
      if (assigneeText == null) {
        break missingId;
      }

      id = R.id.calendarIcon;
      AppCompatImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.clockIcon;
      AppCompatImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      // Assigned to a plain View, so any widget class under this id passes the implicit cast.
      id = R.id.colorBar;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.colorHeader;
      AppCompatTextView colorHeader = ViewBindings.findChildViewById(rootView, id);
      if (colorHeader == null) {
        break missingId;
      }

      id = R.id.colorIcon;
      AppCompatImageView colorIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorIcon == null) {
        break missingId;
      }

      id = R.id.colorLayout;
      ConstraintLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.colorText;
      AppCompatTextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      // The cast here is to RelativeLayout; a layout that changes this container to another
      // ViewGroup class fails at this line with ClassCastException.
      id = R.id.conflictContainer;
      RelativeLayout conflictContainer = ViewBindings.findChildViewById(rootView, id);
      if (conflictContainer == null) {
        break missingId;
      }

      id = R.id.dateHeader;
      AppCompatTextView dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.eligibleEmployeesChevron;
      AppCompatImageView eligibleEmployeesChevron = ViewBindings.findChildViewById(rootView, id);
      if (eligibleEmployeesChevron == null) {
        break missingId;
      }

      id = R.id.eligibleEmployeesLayout;
      ConstraintLayout eligibleEmployeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (eligibleEmployeesLayout == null) {
        break missingId;
      }

      // Found as a plain View like colorBar; only its presence is required, not its class.
      id = R.id.eligibleEmployeesSnackbarAnchor;
      View eligibleEmployeesSnackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (eligibleEmployeesSnackbarAnchor == null) {
        break missingId;
      }

      id = R.id.eligibleEmployeesText;
      AppCompatTextView eligibleEmployeesText = ViewBindings.findChildViewById(rootView, id);
      if (eligibleEmployeesText == null) {
        break missingId;
      }

      id = R.id.endDateText;
      AppCompatTextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.endDateTime;
      AppCompatTextView endDateTime = ViewBindings.findChildViewById(rootView, id);
      if (endDateTime == null) {
        break missingId;
      }

      id = R.id.endTimeHeader;
      AppCompatTextView endTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (endTimeHeader == null) {
        break missingId;
      }

      id = R.id.endTimeLayout;
      ConstraintLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.jobSiteHeader;
      AppCompatTextView jobSiteHeader = ViewBindings.findChildViewById(rootView, id);
      if (jobSiteHeader == null) {
        break missingId;
      }

      id = R.id.jobSiteIcon;
      AppCompatImageView jobSiteIcon = ViewBindings.findChildViewById(rootView, id);
      if (jobSiteIcon == null) {
        break missingId;
      }

      id = R.id.jobSiteLayout;
      ConstraintLayout jobSiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobSiteLayout == null) {
        break missingId;
      }

      id = R.id.jobSiteText;
      AppCompatTextView jobSiteText = ViewBindings.findChildViewById(rootView, id);
      if (jobSiteText == null) {
        break missingId;
      }

      // Must be an AppCompatEditText or a subclass in the layout, since the assignment casts to
      // that type.
      id = R.id.noteText;
      AppCompatEditText noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.notesHeader;
      AppCompatTextView notesHeader = ViewBindings.findChildViewById(rootView, id);
      if (notesHeader == null) {
        break missingId;
      }

      id = R.id.notesIcon;
      AppCompatImageView notesIcon = ViewBindings.findChildViewById(rootView, id);
      if (notesIcon == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      ConstraintLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.numShiftsHeader;
      AppCompatTextView numShiftsHeader = ViewBindings.findChildViewById(rootView, id);
      if (numShiftsHeader == null) {
        break missingId;
      }

      id = R.id.numShiftsIcon;
      AppCompatImageView numShiftsIcon = ViewBindings.findChildViewById(rootView, id);
      if (numShiftsIcon == null) {
        break missingId;
      }

      id = R.id.numShiftsLayout;
      ConstraintLayout numShiftsLayout = ViewBindings.findChildViewById(rootView, id);
      if (numShiftsLayout == null) {
        break missingId;
      }

      // Same editable type as noteText; a plain TextView under this id would fail the cast.
      id = R.id.numShiftsText;
      AppCompatEditText numShiftsText = ViewBindings.findChildViewById(rootView, id);
      if (numShiftsText == null) {
        break missingId;
      }

      id = R.id.overtimeChip;
      AppCompatTextView overtimeChip = ViewBindings.findChildViewById(rootView, id);
      if (overtimeChip == null) {
        break missingId;
      }

      id = R.id.positionHeader;
      AppCompatTextView positionHeader = ViewBindings.findChildViewById(rootView, id);
      if (positionHeader == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      AppCompatImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.positionLayout;
      ConstraintLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.positionText;
      AppCompatTextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      // Cast to SwitchCompat; any other checkable widget under this id, such as a CheckBox, throws
      // ClassCastException here.
      id = R.id.requiresApprovalCheckmark;
      SwitchCompat requiresApprovalCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (requiresApprovalCheckmark == null) {
        break missingId;
      }

      id = R.id.requiresApprovalLayout;
      ConstraintLayout requiresApprovalLayout = ViewBindings.findChildViewById(rootView, id);
      if (requiresApprovalLayout == null) {
        break missingId;
      }

      id = R.id.requiresApprovalSnackbarAnchor;
      View requiresApprovalSnackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (requiresApprovalSnackbarAnchor == null) {
        break missingId;
      }

      id = R.id.requiresApprovalText;
      AppCompatTextView requiresApprovalText = ViewBindings.findChildViewById(rootView, id);
      if (requiresApprovalText == null) {
        break missingId;
      }

      // Taken directly instead of searched, because the root is the view passed in rather than one
      // of its children; the cast throws ClassCastException when the root is not a
      // ConstraintLayout, and no null check is needed since rootView is the argument itself.
      ConstraintLayout rootShiftCreateUpdate = (ConstraintLayout) rootView;

      id = R.id.scheduleHeader;
      AppCompatTextView scheduleHeader = ViewBindings.findChildViewById(rootView, id);
      if (scheduleHeader == null) {
        break missingId;
      }

      id = R.id.scheduleLayout;
      ConstraintLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.scheduleText;
      AppCompatTextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      id = R.id.shareShiftLayout;
      ConstraintLayout shareShiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareShiftLayout == null) {
        break missingId;
      }

      id = R.id.shareShiftText;
      AppCompatTextView shareShiftText = ViewBindings.findChildViewById(rootView, id);
      if (shareShiftText == null) {
        break missingId;
      }

      // The second SwitchCompat, checked with the same cast rule as requiresApprovalCheckmark.
      id = R.id.shareShiftToggle;
      SwitchCompat shareShiftToggle = ViewBindings.findChildViewById(rootView, id);
      if (shareShiftToggle == null) {
        break missingId;
      }

      id = R.id.startTimeHeader;
      AppCompatTextView startTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (startTimeHeader == null) {
        break missingId;
      }

      id = R.id.startTimeLayout;
      ConstraintLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.startTimeText;
      AppCompatTextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.tagsHeader;
      AppCompatTextView tagsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tagsHeader == null) {
        break missingId;
      }

      id = R.id.tagsIcon;
      AppCompatImageView tagsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagsIcon == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      ConstraintLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tagsText;
      AppCompatTextView tagsText = ViewBindings.findChildViewById(rootView, id);
      if (tagsText == null) {
        break missingId;
      }

      id = R.id.tasksHeader;
      AppCompatTextView tasksHeader = ViewBindings.findChildViewById(rootView, id);
      if (tasksHeader == null) {
        break missingId;
      }

      id = R.id.tasksIcon;
      AppCompatImageView tasksIcon = ViewBindings.findChildViewById(rootView, id);
      if (tasksIcon == null) {
        break missingId;
      }

      id = R.id.tasksLayout;
      ConstraintLayout tasksLayout = ViewBindings.findChildViewById(rootView, id);
      if (tasksLayout == null) {
        break missingId;
      }

      id = R.id.tasksText;
      AppCompatTextView tasksText = ViewBindings.findChildViewById(rootView, id);
      if (tasksText == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; its class is left to
      // the nested binding.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped right after its null check and before the unpaid break lookups, so the toolbar
      // binding is already built when a later missing view makes the whole bind throw.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.unpaidBreakHeader;
      AppCompatTextView unpaidBreakHeader = ViewBindings.findChildViewById(rootView, id);
      if (unpaidBreakHeader == null) {
        break missingId;
      }

      id = R.id.unpaidBreakIcon;
      AppCompatImageView unpaidBreakIcon = ViewBindings.findChildViewById(rootView, id);
      if (unpaidBreakIcon == null) {
        break missingId;
      }

      id = R.id.unpaidBreakLayout;
      ConstraintLayout unpaidBreakLayout = ViewBindings.findChildViewById(rootView, id);
      if (unpaidBreakLayout == null) {
        break missingId;
      }

      // Final lookup; if it succeeds, every field passed to the constructor is non-null.
      id = R.id.unpaidBreakText;
      AppCompatEditText unpaidBreakText = ViewBindings.findChildViewById(rootView, id);
      if (unpaidBreakText == null) {
        break missingId;
      }

      // Reached only when no break ran. rootView is cast to ConstraintLayout a second time here,
      // and the same object goes in again as rootShiftCreateUpdate, so both fields refer to one
      // view; binding_toolbar fills the toolbar parameter in place of the raw toolbar View.
      return new ActivityShiftCreateUpdateLegacyBinding((ConstraintLayout) rootView,
          assigneeHeader, assigneeIcon, assigneeLayout, assigneeText, calendarIcon, clockIcon,
          colorBar, colorHeader, colorIcon, colorLayout, colorText, conflictContainer, dateHeader,
          dateLayout, dateText, eligibleEmployeesChevron, eligibleEmployeesLayout,
          eligibleEmployeesSnackbarAnchor, eligibleEmployeesText, endDateText, endDateTime,
          endTimeHeader, endTimeLayout, jobSiteHeader, jobSiteIcon, jobSiteLayout, jobSiteText,
          noteText, notesHeader, notesIcon, notesLayout, numShiftsHeader, numShiftsIcon,
          numShiftsLayout, numShiftsText, overtimeChip, positionHeader, positionIcon, positionLayout,
          positionText, requiresApprovalCheckmark, requiresApprovalLayout,
          requiresApprovalSnackbarAnchor, requiresApprovalText, rootShiftCreateUpdate, scheduleHeader,
          scheduleLayout, scheduleText, shareShiftLayout, shareShiftText, shareShiftToggle,
          startTimeHeader, startTimeLayout, startTimeText, tagsHeader, tagsIcon, tagsLayout,
          tagsText, tasksHeader, tasksIcon, tasksLayout, tasksText, binding_toolbar,
          unpaidBreakHeader, unpaidBreakIcon, unpaidBreakLayout, unpaidBreakText);
    }
    // Converts the numeric id left by the break into its full resource name, in package:type/entry
    // form, for example ending in id/assigneeIcon, so the message names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so neither bind nor inflate declares it and callers get
    // no compile-time prompt to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
