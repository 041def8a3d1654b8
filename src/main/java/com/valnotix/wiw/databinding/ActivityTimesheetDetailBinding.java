/*
 * Builds and holds typed references to the views of the timesheet detail layout, so callers reach
 * them through fields instead of repeated lookups. The inflate methods turn the layout resource
 * into a view tree and pass its root to bind. bind finds each required child by ID, wraps the
 * toolbar and no-data sections in their own binding objects, and hands everything to the private
 * constructor. getRoot returns the top ConstraintLayout for the caller to show or attach. If a
 * required ID is absent, binding stops with a NullPointerException naming that ID, so this class
 * and the layout resource must agree on IDs and view types.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

/**
 * Each instance is tied to one inflated view tree, because every field is final and set once. To
 * bind a fresh tree, such as after inflating again, call bind or inflate for a new instance rather
 * than reusing an old one.
 */
public final class ActivityTimesheetDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object as rootTimesheetDetail,
   * because bind casts its rootView argument for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout breaksContainer;

  @NonNull
  public final AppCompatImageView breaksImg;

  @NonNull
  public final RecyclerView breaksList;

  @NonNull
  public final AppCompatTextView breaksText;

  @NonNull
  public final LinearLayout clockInNotesContainer;

  @NonNull
  public final AppCompatTextView clockInNotesText;

  @NonNull
  public final LinearLayout clockOutNotesContainer;

  @NonNull
  public final AppCompatTextView clockOutNotesText;

  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final AppCompatImageView dateImg;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * A custom loading view type; bind finds it by ID and casts it like the standard widgets, so the
   * layout must declare this exact class under lottieLoading.
   */
  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final LinearLayout managerNotesContainer;

  @NonNull
  public final AppCompatTextView managerNotesText;

  /**
   * Holds a nested binding rather than a view. bind finds the view under R.id.noDataLayout and
   * wraps it with LayoutNoDataBinding.bind, so that section's children are reached through this
   * object.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final ConstraintLayout notesContainer;

  @NonNull
  public final AppCompatImageView notesImg;

  @NonNull
  public final AppCompatImageView orphanBreakImg;

  @NonNull
  public final ConstraintLayout positionContainer;

  @NonNull
  public final AppCompatImageView positionImg;

  @NonNull
  public final AppCompatTextView positionText;

  /**
   * The same object as the private rootView, published as a public field. bind does not look it
   * up; it casts the root, so both names refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootTimesheetDetail;

  @NonNull
  public final ConstraintLayout scheduleContainer;

  @NonNull
  public final AppCompatImageView scheduleImg;

  @NonNull
  public final AppCompatTextView scheduleText;

  @NonNull
  public final ConstraintLayout shiftBreaksLayout;

  @NonNull
  public final ConstraintLayout siteContainer;

  @NonNull
  public final AppCompatImageView siteImg;

  @NonNull
  public final AppCompatTextView siteText;

  /**
   * Typed as the project's own swipe-refresh class, so the layout must use that class under
   * swipeRefresh or the cast in bind fails.
   */
  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView timeHeader;

  @NonNull
  public final ConstraintLayout timeOffTypeContainer;

  @NonNull
  public final AppCompatImageView timeOffTypeImg;

  @NonNull
  public final AppCompatTextView timeOffTypeText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final ConstraintLayout tipsContainer;

  @NonNull
  public final AppCompatImageView tipsImg;

  @NonNull
  public final AppCompatTextView tipsText;

  /**
   * A nested binding over the view found under R.id.toolbar, built by ToolbarDefaultBinding.bind,
   * so toolbar children are reached through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView fields, so only the TextView API is
   * available without a cast.
   */
  @NonNull
  public final TextView viewEntryHistoryBtn;

  @NonNull
  public final ConstraintLayout whoContainer;

  @NonNull
  public final AppCompatImageView whoImg;

  @NonNull
  public final AppCompatTextView whoText;

  /**
   * Private, so instances come only from bind, which null-checks every lookup before calling here.
   * That is why each field can be marked non-null.
   */
  private ActivityTimesheetDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout breaksContainer, @NonNull AppCompatImageView breaksImg,
      @NonNull RecyclerView breaksList, @NonNull AppCompatTextView breaksText,
      @NonNull LinearLayout clockInNotesContainer, @NonNull AppCompatTextView clockInNotesText,
      @NonNull LinearLayout clockOutNotesContainer, @NonNull AppCompatTextView clockOutNotesText,
      @NonNull ConstraintLayout dateContainer, @NonNull AppCompatImageView dateImg,
      @NonNull AppCompatTextView dateText, @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull LinearLayout managerNotesContainer, @NonNull AppCompatTextView managerNotesText,
      @NonNull LayoutNoDataBinding noDataLayout, @NonNull ConstraintLayout notesContainer,
      @NonNull AppCompatImageView notesImg, @NonNull AppCompatImageView orphanBreakImg,
      @NonNull ConstraintLayout positionContainer, @NonNull AppCompatImageView positionImg,
      @NonNull AppCompatTextView positionText, @NonNull ConstraintLayout rootTimesheetDetail,
      @NonNull ConstraintLayout scheduleContainer, @NonNull AppCompatImageView scheduleImg,
      @NonNull AppCompatTextView scheduleText, @NonNull ConstraintLayout shiftBreaksLayout,
      @NonNull ConstraintLayout siteContainer, @NonNull AppCompatImageView siteImg,
      @NonNull AppCompatTextView siteText, @NonNull ThemeAwareSwipeRefreshLayout swipeRefresh,
      @NonNull AppCompatTextView timeHeader, @NonNull ConstraintLayout timeOffTypeContainer,
      @NonNull AppCompatImageView timeOffTypeImg, @NonNull AppCompatTextView timeOffTypeText,
      @NonNull AppCompatTextView timeText, @NonNull ConstraintLayout tipsContainer,
      @NonNull AppCompatImageView tipsImg, @NonNull AppCompatTextView tipsText,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView viewEntryHistoryBtn,
      @NonNull ConstraintLayout whoContainer, @NonNull AppCompatImageView whoImg,
      @NonNull AppCompatTextView whoText) {
    // Stores each reference exactly as passed; the order of these assignments has no effect.
    this.rootView = rootView;
    this.breaksContainer = breaksContainer;
    this.breaksImg = breaksImg;
    this.breaksList = breaksList;
    this.breaksText = breaksText;
    this.clockInNotesContainer = clockInNotesContainer;
    this.clockInNotesText = clockInNotesText;
    this.clockOutNotesContainer = clockOutNotesContainer;
    this.clockOutNotesText = clockOutNotesText;
    this.dateContainer = dateContainer;
    this.dateImg = dateImg;
    this.dateText = dateText;
    this.lottieLoading = lottieLoading;
    this.managerNotesContainer = managerNotesContainer;
    this.managerNotesText = managerNotesText;
    this.noDataLayout = noDataLayout;
    this.notesContainer = notesContainer;
    this.notesImg = notesImg;
    this.orphanBreakImg = orphanBreakImg;
    this.positionContainer = positionContainer;
    this.positionImg = positionImg;
    this.positionText = positionText;
    this.rootTimesheetDetail = rootTimesheetDetail;
    this.scheduleContainer = scheduleContainer;
    this.scheduleImg = scheduleImg;
    this.scheduleText = scheduleText;
    this.shiftBreaksLayout = shiftBreaksLayout;
    this.siteContainer = siteContainer;
    this.siteImg = siteImg;
    this.siteText = siteText;
    this.swipeRefresh = swipeRefresh;
    this.timeHeader = timeHeader;
    this.timeOffTypeContainer = timeOffTypeContainer;
    this.timeOffTypeImg = timeOffTypeImg;
    this.timeOffTypeText = timeOffTypeText;
    this.timeText = timeText;
    this.tipsContainer = tipsContainer;
    this.tipsImg = tipsImg;
    this.tipsText = tipsText;
    this.toolbar = toolbar;
    this.viewEntryHistoryBtn = viewEntryHistoryBtn;
    this.whoContainer = whoContainer;
    this.whoImg = whoImg;
    this.whoText = whoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the tree's top view; an activity would pass it to setContentView, or a caller could
    // add it to a parent.
    return rootView;
  }

  /**
   * Uses no parent and no attachment, which suits an activity that installs the result with
   * setContentView.
   */
  @NonNull
  public static ActivityTimesheetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimesheetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
    // used only for building layout parameters, and attachment is done by hand below. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_timesheet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens whether or not the root was attached, so the returned object is the same in
    // both cases.
    return bind(root);
  }

  /**
   * Accepts any root view, whether it came from inflate or was inflated elsewhere. The root must
   * be a ConstraintLayout and must contain every required ID.
   */
  @NonNull
  public static ActivityTimesheetDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress. When a lookup fails, the break leaves this set to
    // the failing ID, which the message after the block reports.
    int id;
    // A labeled block: each failed lookup breaks out and skips the return inside, so control
    // reaches the code after the block only when a required view is missing.
    missingId: {
      // Lookups run in a fixed order and the first missing one ends binding. For example, if
      // breaksContainer is found but breaksImg is not, id is R.id.breaksImg at the break and the
      // message names breaksImg. Views after it are never looked up.
      id = R.id.breaksContainer;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself. The result is assigned to the declared type, so a view of another class under
      // this ID would fail with a ClassCastException, not a null.
      ConstraintLayout breaksContainer = ViewBindings.findChildViewById(rootView, id);
      if (breaksContainer == null) {
        break missingId;
      }

      id = R.id.breaksImg;
      AppCompatImageView breaksImg = ViewBindings.findChildViewById(rootView, id);
      if (breaksImg == null) {
        break missingId;
      }

      id = R.id.breaksList;
      RecyclerView breaksList = ViewBindings.findChildViewById(rootView, id);
      if (breaksList == null) {
        break missingId;
      }

      id = R.id.breaksText;
      AppCompatTextView breaksText = ViewBindings.findChildViewById(rootView, id);
      if (breaksText == null) {
        break missingId;
      }

      id = R.id.clockInNotesContainer;
      LinearLayout clockInNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockInNotesContainer == null) {
        break missingId;
      }

      id = R.id.clockInNotesText;
      AppCompatTextView clockInNotesText = ViewBindings.findChildViewById(rootView, id);
      if (clockInNotesText == null) {
        break missingId;
      }

      id = R.id.clockOutNotesContainer;
      LinearLayout clockOutNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockOutNotesContainer == null) {
        break missingId;
      }

      id = R.id.clockOutNotesText;
      AppCompatTextView clockOutNotesText = ViewBindings.findChildViewById(rootView, id);
      if (clockOutNotesText == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.dateImg;
      AppCompatImageView dateImg = ViewBindings.findChildViewById(rootView, id);
      if (dateImg == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.managerNotesContainer;
      LinearLayout managerNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (managerNotesContainer == null) {
        break missingId;
      }

      id = R.id.managerNotesText;
      AppCompatTextView managerNotesText = ViewBindings.findChildViewById(rootView, id);
      if (managerNotesText == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      // Kept as a plain View because it is wrapped in its own binding next, not stored directly.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutNoDataBinding.bind always receives a view
      // that was found.
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = R.id.notesContainer;
      ConstraintLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      id = R.id.notesImg;
      AppCompatImageView notesImg = ViewBindings.findChildViewById(rootView, id);
      if (notesImg == null) {
        break missingId;
      }

      id = R.id.orphanBreakImg;
      AppCompatImageView orphanBreakImg = ViewBindings.findChildViewById(rootView, id);
      if (orphanBreakImg == null) {
        break missingId;
      }

      id = R.id.positionContainer;
      ConstraintLayout positionContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionContainer == null) {
        break missingId;
      }

      id = R.id.positionImg;
      AppCompatImageView positionImg = ViewBindings.findChildViewById(rootView, id);
      if (positionImg == null) {
        break missingId;
      }

      id = R.id.positionText;
      AppCompatTextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      // No lookup or null check here, since the root itself is used. A root that is not a
      // ConstraintLayout throws a ClassCastException at this cast.
      ConstraintLayout rootTimesheetDetail = (ConstraintLayout) rootView;

      id = R.id.scheduleContainer;
      ConstraintLayout scheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleContainer == null) {
        break missingId;
      }

      id = R.id.scheduleImg;
      AppCompatImageView scheduleImg = ViewBindings.findChildViewById(rootView, id);
      if (scheduleImg == null) {
        break missingId;
      }

      id = R.id.scheduleText;
      AppCompatTextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      id = R.id.shiftBreaksLayout;
      ConstraintLayout shiftBreaksLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftBreaksLayout == null) {
        break missingId;
      }

      id = R.id.siteContainer;
      ConstraintLayout siteContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteContainer == null) {
        break missingId;
      }

      id = R.id.siteImg;
      AppCompatImageView siteImg = ViewBindings.findChildViewById(rootView, id);
      if (siteImg == null) {
        break missingId;
      }

      id = R.id.siteText;
      AppCompatTextView siteText = ViewBindings.findChildViewById(rootView, id);
      if (siteText == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      ThemeAwareSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.timeHeader;
      AppCompatTextView timeHeader = ViewBindings.findChildViewById(rootView, id);
      if (timeHeader == null) {
        break missingId;
      }

      id = R.id.timeOffTypeContainer;
      ConstraintLayout timeOffTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeOffTypeContainer == null) {
        break missingId;
      }

      id = R.id.timeOffTypeImg;
      AppCompatImageView timeOffTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (timeOffTypeImg == null) {
        break missingId;
      }

      id = R.id.timeOffTypeText;
      AppCompatTextView timeOffTypeText = ViewBindings.findChildViewById(rootView, id);
      if (timeOffTypeText == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tipsContainer;
      ConstraintLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      id = R.id.tipsImg;
      AppCompatImageView tipsImg = ViewBindings.findChildViewById(rootView, id);
      if (tipsImg == null) {
        break missingId;
      }

      id = R.id.tipsText;
      AppCompatTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View for the same reason as noDataLayout: it is handed to its own binding
      // next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Delegated to ToolbarDefaultBinding.bind, which sees only the toolbar's subtree.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.viewEntryHistoryBtn;
      TextView viewEntryHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewEntryHistoryBtn == null) {
        break missingId;
      }

      id = R.id.whoContainer;
      ConstraintLayout whoContainer = ViewBindings.findChildViewById(rootView, id);
      if (whoContainer == null) {
        break missingId;
      }

      id = R.id.whoImg;
      AppCompatImageView whoImg = ViewBindings.findChildViewById(rootView, id);
      if (whoImg == null) {
        break missingId;
      }

      id = R.id.whoText;
      AppCompatTextView whoText = ViewBindings.findChildViewById(rootView, id);
      if (whoText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast again and passed as both
      // rootView and, through rootTimesheetDetail, a second time, so the two fields share one
      // object.
      return new ActivityTimesheetDetailBinding((ConstraintLayout) rootView, breaksContainer,
          breaksImg, breaksList, breaksText, clockInNotesContainer, clockInNotesText,
          clockOutNotesContainer, clockOutNotesText, dateContainer, dateImg, dateText,
          lottieLoading, managerNotesContainer, managerNotesText, binding_noDataLayout,
          notesContainer, notesImg, orphanBreakImg, positionContainer, positionImg, positionText,
          rootTimesheetDetail, scheduleContainer, scheduleImg, scheduleText, shiftBreaksLayout,
          siteContainer, siteImg, siteText, swipeRefresh, timeHeader, timeOffTypeContainer,
          timeOffTypeImg, timeOffTypeText, timeText, tipsContainer, tipsImg, tipsText,
          binding_toolbar, viewEntryHistoryBtn, whoContainer, whoImg, whoText);
    }
    // Converts the failing numeric ID to its resource name in package:type/entry form, so the
    // error shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a partial binding, so no caller ever
    // sees a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
