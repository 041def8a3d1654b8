/*
 * Gives typed access to every view in the shift create/update screen's layout, each resolved by id
 * once, so callers never repeat findViewById lookups. The inflate overloads build the tree from
 * R.layout.activity_shift_create_update, attach it to a parent only when asked, and pass the root
 * to bind. bind looks up each required id in a fixed order and then builds the binding through the
 * private constructor. If any lookup fails, bind throws instead, naming the first id it could not
 * find. The toolbar is an included layout, so it is held as a nested ToolbarDefaultBinding rather
 * than as a plain view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityShiftCreateUpdateBinding implements ViewBinding {
  /**
   * The inflated tree's top view, cast to ConstraintLayout in bind. The rootShiftCreateUpdate
   * field comes from the same cast, so both refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved first in bind's lookup order. If the layout has none of the expected ids, the error
   * names this one.
   */
  @NonNull
  public final AppCompatImageView addBreakIcon;

  @NonNull
  public final ConstraintLayout addBreakLayout;

  @NonNull
  public final AppCompatTextView addBreakText;

  @NonNull
  public final AppCompatTextView assigneeHeader;

  @NonNull
  public final AppCompatImageView assigneeIcon;

  @NonNull
  public final ConstraintLayout assigneeLayout;

  @NonNull
  public final AppCompatTextView assigneeText;

  /**
   * A ConstraintLayout Barrier is a View subclass, so it is found by id like the other views even
   * though it only takes part in positioning.
   */
  @NonNull
  public final Barrier bannerBarrier;

  /**
   * Only located here; no adapter or layout manager is attached by this class, so the owning
   * screen must set both before items can appear.
   */
  @NonNull
  public final RecyclerView breaksList;

  @NonNull
  public final AppCompatImageView calendarIcon;

  @NonNull
  public final AppCompatImageView clockIcon;

  /**
   * Typed as plain View, so any view class carrying this id passes the typed lookup in bind
   * without a ClassCastException.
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

  @NonNull
  public final ConstraintLayout concernsBanner;

  @NonNull
  public final View concernsBorder;

  /**
   * Declared as the framework ImageView rather than an AppCompat type, so an AppCompatImageView
   * placed under this id is accepted too, because it is a subclass.
   */
  @NonNull
  public final ImageView concernsIcon;

  /**
   * Framework TextView type, so any TextView subclass under this id fits the field.
   */
  @NonNull
  public final TextView concernsLabel;

  /**
   * The only RelativeLayout field. Its children are not bound here, so code reaching into it must
   * look them up itself.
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
   * A plain View typed field. Like requiresApprovalSnackbarAnchor, it is held only as a reference
   * and is never read inside this class.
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

  /**
   * Typed FrameLayout, so the view with this id must be a FrameLayout or a subclass, or bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final FrameLayout indeterminateBar;

  @NonNull
  public final AppCompatTextView jobSiteHeader;

  @NonNull
  public final AppCompatImageView jobSiteIcon;

  @NonNull
  public final ConstraintLayout jobSiteLayout;

  @NonNull
  public final AppCompatTextView jobSiteText;

  /**
   * An editable AppCompatEditText. Along with numShiftsText and unpaidBreakText, it is one of only
   * three fields whose text the user can type into.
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
   * Holds raw user text. This class parses nothing, so any conversion to a count, with its empty
   * or non-numeric cases, is the caller's job.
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
   * The first of the three SwitchCompat fields, the others being saveAsTemplateCheckmark and
   * shareShiftToggle. Their checked state lives in the widgets; this class adds no listeners.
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
   * Not found by lookup. bind casts the root view itself, so this is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootShiftCreateUpdate;

  @NonNull
  public final SwitchCompat saveAsTemplateCheckmark;

  @NonNull
  public final ConstraintLayout saveAsTemplateLayout;

  @NonNull
  public final AppCompatTextView saveAsTemplateText;

  @NonNull
  public final AppCompatTextView scheduleHeader;

  @NonNull
  public final ConstraintLayout scheduleLayout;

  @NonNull
  public final AppCompatTextView scheduleText;

  @NonNull
  public final ConstraintLayout scheduledBreakLayout;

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
   * A nested binding wrapping the included toolbar view, so callers reach its children as toolbar
   * fields instead of looking them up again.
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
   * Resolved last in bind. Once this lookup succeeds, every required view has been found and the
   * constructor runs.
   */
  @NonNull
  public final AppCompatEditText unpaidBreakText;

  /**
   * Private, so only bind can build instances, which guarantees no field is ever null. Many
   * parameters share a type, such as dozens of AppCompatTextView, so swapping two arguments here
   * or in the call from bind would still compile but would point fields at the wrong views. The
   * order must stay aligned with the call in bind.
   */
  private ActivityShiftCreateUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addBreakIcon, @NonNull ConstraintLayout addBreakLayout,
      @NonNull AppCompatTextView addBreakText, @NonNull AppCompatTextView assigneeHeader,
      @NonNull AppCompatImageView assigneeIcon, @NonNull ConstraintLayout assigneeLayout,
      @NonNull AppCompatTextView assigneeText, @NonNull Barrier bannerBarrier,
      @NonNull RecyclerView breaksList, @NonNull AppCompatImageView calendarIcon,
      @NonNull AppCompatImageView clockIcon, @NonNull View colorBar,
      @NonNull AppCompatTextView colorHeader, @NonNull AppCompatImageView colorIcon,
      @NonNull ConstraintLayout colorLayout, @NonNull AppCompatTextView colorText,
      @NonNull ConstraintLayout concernsBanner, @NonNull View concernsBorder,
      @NonNull ImageView concernsIcon, @NonNull TextView concernsLabel,
      @NonNull RelativeLayout conflictContainer, @NonNull AppCompatTextView dateHeader,
      @NonNull ConstraintLayout dateLayout, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatImageView eligibleEmployeesChevron,
      @NonNull ConstraintLayout eligibleEmployeesLayout,
      @NonNull View eligibleEmployeesSnackbarAnchor, @NonNull AppCompatTextView eligibleEmployeesText,
      @NonNull AppCompatTextView endDateText, @NonNull AppCompatTextView endDateTime,
      @NonNull AppCompatTextView endTimeHeader, @NonNull ConstraintLayout endTimeLayout,
      @NonNull FrameLayout indeterminateBar, @NonNull AppCompatTextView jobSiteHeader,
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
      @NonNull View requiresApprovalSnackbarAnchor,
      @NonNull AppCompatTextView requiresApprovalText,
      @NonNull ConstraintLayout rootShiftCreateUpdate,
      @NonNull SwitchCompat saveAsTemplateCheckmark, @NonNull ConstraintLayout saveAsTemplateLayout,
      @NonNull AppCompatTextView saveAsTemplateText, @NonNull AppCompatTextView scheduleHeader,
      @NonNull ConstraintLayout scheduleLayout, @NonNull AppCompatTextView scheduleText,
      @NonNull ConstraintLayout scheduledBreakLayout,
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
    // Plain reference copies. No view is changed or configured during construction.
    this.rootView = rootView;
    this.addBreakIcon = addBreakIcon;
    this.addBreakLayout = addBreakLayout;
    this.addBreakText = addBreakText;
    this.assigneeHeader = assigneeHeader;
    this.assigneeIcon = assigneeIcon;
    this.assigneeLayout = assigneeLayout;
    this.assigneeText = assigneeText;
    this.bannerBarrier = bannerBarrier;
    this.breaksList = breaksList;
    this.calendarIcon = calendarIcon;
    this.clockIcon = clockIcon;
    this.colorBar = colorBar;
    this.colorHeader = colorHeader;
    this.colorIcon = colorIcon;
    this.colorLayout = colorLayout;
    this.colorText = colorText;
    this.concernsBanner = concernsBanner;
    this.concernsBorder = concernsBorder;
    this.concernsIcon = concernsIcon;
    this.concernsLabel = concernsLabel;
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
    this.indeterminateBar = indeterminateBar;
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
    this.saveAsTemplateCheckmark = saveAsTemplateCheckmark;
    this.saveAsTemplateLayout = saveAsTemplateLayout;
    this.saveAsTemplateText = saveAsTemplateText;
    this.scheduleHeader = scheduleHeader;
    this.scheduleLayout = scheduleLayout;
    this.scheduleText = scheduleText;
    this.scheduledBreakLayout = scheduledBreakLayout;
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
   * Returns the same ConstraintLayout that was handed to bind, which is the top of the inflated
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Because rootView and rootShiftCreateUpdate are one object, calls on either affect the same
    // view.
    return rootView;
  }

  /**
   * Passes no parent. As LayoutInflater does with a null root, the layout_* attributes on the
   * layout's root element are then not turned into LayoutParams.
   */
  @NonNull
  public static ActivityShiftCreateUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * parent is only used to generate LayoutParams for the root and, when attachToParent is true, as
   * the container to add it to. With attachToParent true, parent must be non-null, or the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static ActivityShiftCreateUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent rather than the layout's root. bind would then cast the wrong view and search the
    // wrong subtree.
    View root = inflater.inflate(R.layout.activity_shift_create_update, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned root as this layout's own view while still
      // placing it in parent with the LayoutParams built during inflation.
      parent.addView(root);
    }
    // Inflation and lookup are separate steps, so bind can also wrap a tree inflated elsewhere
    // from the same layout.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast at the end. Any other root type throws a
   * ClassCastException even if every child is present. Ids are tried in alphabetical order of
   * field name, and the first failure stops the search. For example, if both dateText and tagsText
   * were absent, only dateText would be reported, because it is checked earlier.
   */
  @NonNull
  public static ActivityShiftCreateUpdateBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error below.
    int id;
    // id is declared before the labeled block so that it stays in scope after a break. It always
    // holds the id of the lookup that just failed.
    missingId: {
      id = R.id.addBreakIcon;
      // findChildViewById is generic, so the assignment to a typed local inserts a cast. A view of
      // the wrong class under this id throws a ClassCastException here, not the missing-view error
      // at the end.
      AppCompatImageView addBreakIcon = ViewBindings.findChildViewById(rootView, id);
      if (addBreakIcon == null) {
        break missingId;
      }

      id = R.id.addBreakLayout;
      ConstraintLayout addBreakLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBreakLayout == null) {
        break missingId;
      }

      id = R.id.addBreakText;
      AppCompatTextView addBreakText = ViewBindings.findChildViewById(rootView, id);
      if (addBreakText == null) {
        break missingId;
      }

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

      id = R.id.bannerBarrier;
      // A Barrier extends View, so the same child lookup finds it even though it draws nothing
      // itself.
      Barrier bannerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bannerBarrier == null) {
        break missingId;
      }

      id = R.id.breaksList;
      // Only the RecyclerView is looked up; its item views are created later by whatever adapter
      // the screen supplies, not by this binding.
      RecyclerView breaksList = ViewBindings.findChildViewById(rootView, id);
      if (breaksList == null) {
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

      id = R.id.colorBar;
      // With a plain View local, the lookup can fail only by returning null, never by type.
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

      id = R.id.concernsBanner;
      ConstraintLayout concernsBanner = ViewBindings.findChildViewById(rootView, id);
      if (concernsBanner == null) {
        break missingId;
      }

      id = R.id.concernsBorder;
      View concernsBorder = ViewBindings.findChildViewById(rootView, id);
      if (concernsBorder == null) {
        break missingId;
      }

      id = R.id.concernsIcon;
      // A framework ImageView local accepts both plain and AppCompat image views under this id.
      ImageView concernsIcon = ViewBindings.findChildViewById(rootView, id);
      if (concernsIcon == null) {
        break missingId;
      }

      id = R.id.concernsLabel;
      TextView concernsLabel = ViewBindings.findChildViewById(rootView, id);
      if (concernsLabel == null) {
        break missingId;
      }

      id = R.id.conflictContainer;
      // Like every other lookup, this one succeeds only if the id exists somewhere in rootView's
      // subtree.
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

      id = R.id.indeterminateBar;
      // Must resolve to a FrameLayout or a subclass; a different widget with this id would stop
      // bind with a cast failure.
      FrameLayout indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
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

      id = R.id.noteText;
      // The first of the three AppCompatEditText lookups. The others are numShiftsText and
      // unpaidBreakText.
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

      id = R.id.requiresApprovalCheckmark;
      // Any view under this id must be a SwitchCompat or a subclass to pass the typed assignment.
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

      // Taken by casting rootView instead of by lookup, so it needs no null check. id is left
      // holding requiresApprovalText's id here, which does no harm because the next step
      // overwrites it before any further break.
      ConstraintLayout rootShiftCreateUpdate = (ConstraintLayout) rootView;

      // Lookup order resumes after the root cast, still alphabetical, so saveAsTemplateCheckmark
      // is the next id that can be reported as missing.
      id = R.id.saveAsTemplateCheckmark;
      SwitchCompat saveAsTemplateCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (saveAsTemplateCheckmark == null) {
        break missingId;
      }

      id = R.id.saveAsTemplateLayout;
      ConstraintLayout saveAsTemplateLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveAsTemplateLayout == null) {
        break missingId;
      }

      id = R.id.saveAsTemplateText;
      AppCompatTextView saveAsTemplateText = ViewBindings.findChildViewById(rootView, id);
      if (saveAsTemplateText == null) {
        break missingId;
      }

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

      id = R.id.scheduledBreakLayout;
      ConstraintLayout scheduledBreakLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduledBreakLayout == null) {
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

      id = R.id.toolbar;
      // The included toolbar's root is fetched as a plain View, since its concrete type belongs to
      // the included layout, not to this one.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included root is handed to the toolbar's own binding, and that nested binding is what
      // gets stored in the toolbar field.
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

      id = R.id.unpaidBreakText;
      // The final lookup. Control reaches the return below only if none of the breaks above fired.
      AppCompatEditText unpaidBreakText = ViewBindings.findChildViewById(rootView, id);
      if (unpaidBreakText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, with binding_toolbar in the
      // toolbar slot. The first argument is the cast root, so a non-ConstraintLayout root fails
      // here.
      return new ActivityShiftCreateUpdateBinding((ConstraintLayout) rootView, addBreakIcon,
          addBreakLayout, addBreakText, assigneeHeader, assigneeIcon, assigneeLayout, assigneeText,
          bannerBarrier, breaksList, calendarIcon, clockIcon, colorBar, colorHeader, colorIcon,
          colorLayout, colorText, concernsBanner, concernsBorder, concernsIcon, concernsLabel,
          conflictContainer, dateHeader, dateLayout, dateText, eligibleEmployeesChevron,
          eligibleEmployeesLayout, eligibleEmployeesSnackbarAnchor, eligibleEmployeesText,
          endDateText, endDateTime, endTimeHeader, endTimeLayout, indeterminateBar, jobSiteHeader,
          jobSiteIcon, jobSiteLayout, jobSiteText, noteText, notesHeader, notesIcon, notesLayout,
          numShiftsHeader, numShiftsIcon, numShiftsLayout, numShiftsText, overtimeChip,
          positionHeader, positionIcon, positionLayout, positionText, requiresApprovalCheckmark,
          requiresApprovalLayout, requiresApprovalSnackbarAnchor, requiresApprovalText,
          rootShiftCreateUpdate, saveAsTemplateCheckmark, saveAsTemplateLayout,
          saveAsTemplateText, scheduleHeader, scheduleLayout, scheduleText, scheduledBreakLayout,
          shareShiftLayout, shareShiftText, shareShiftToggle, startTimeHeader, startTimeLayout,
          startTimeText, tagsHeader, tagsIcon, tagsLayout, tagsText, tasksHeader, tasksIcon,
          tasksLayout, tasksText, binding_toolbar, unpaidBreakHeader, unpaidBreakIcon,
          unpaidBreakLayout, unpaidBreakText);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // numeric id into its "package:type/entry" name; for a missing dateText, the message ends in
    // ":id/dateText".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract, so callers see the layout
    // mismatch at inflate time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
