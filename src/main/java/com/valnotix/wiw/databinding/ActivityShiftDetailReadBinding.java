/*
 * Holds typed references to the views of the activity_shift_detail_read layout, so callers can use
 * fields instead of repeated findViewById calls. A caller either inflates the layout through one
 * of the two inflate methods, which both finish in bind, or passes an already inflated root view
 * straight to bind. bind looks up each child view under that root and stops at the first one it
 * cannot find, reporting that view's resource name. Otherwise it hands every view to the private
 * constructor, which only stores them. The root is a ThemeAwareSwipeRefreshLayout, exposed both by
 * getRoot and by the swipe field, and the toolbar is wrapped in its own nested
 * ToolbarDefaultBinding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.clockin.ClockInBottomSheet;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class ActivityShiftDetailReadBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy and the value getRoot returns. bind takes it from the caller
   * instead of looking it up, then casts it, so it is the same object as the swipe field.
   */
  @NonNull
  private final ThemeAwareSwipeRefreshLayout rootView;

  /**
   * absenceBanner is the first view bind looks up. If the layout lacks it, bind stops at once and
   * the exception names this id before any other view is checked.
   */
  @NonNull
  public final ConstraintLayout absenceBanner;

  /**
   * Declared as plain View, so the lookup in bind accepts any view class for this id. Only its
   * presence under the root is checked, never its type.
   */
  @NonNull
  public final View absenceBorder;

  @NonNull
  public final LinearLayout actionCopyShiftLayout;

  @NonNull
  public final LinearLayout actionDropShiftLayout;

  @NonNull
  public final LinearLayout actionFindReplacementLayout;

  @NonNull
  public final LinearLayout actionHeaderLayout;

  @NonNull
  public final LinearLayout actionPublishLayout;

  @NonNull
  public final LinearLayout actionReleaseShiftLayout;

  @NonNull
  public final LinearLayout actionReportAbsenceLayout;

  @NonNull
  public final LinearLayout actionSendOpenShiftReminderLayout;

  @NonNull
  public final LinearLayout actionSendReminderLayout;

  @NonNull
  public final LinearLayout actionSwapShiftLayout;

  @NonNull
  public final LinearLayout actionUnpublishLayout;

  @NonNull
  public final LinearLayout actionViewDropLayout;

  @NonNull
  public final LinearLayout actionViewSwapLayout;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final AppCompatTextView assigneeHeader;

  @NonNull
  public final AppCompatImageView assigneeIcon;

  @NonNull
  public final ConstraintLayout assigneeLayout;

  @NonNull
  public final AppCompatTextView assigneeText;

  /**
   * Declared as plain View, like absenceBorder and colorBar, so the layout may use any view class
   * here without making the lookup in bind fail a cast.
   */
  @NonNull
  public final View backgroundOverlay;

  /**
   * A ConstraintLayout Barrier is a helper view that positions itself from the views it references
   * and draws nothing itself. It still needs its own id in the layout, because bind requires a
   * non-null result for it like any other view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RelativeLayout bottomContainer;

  /**
   * A RecyclerView shows no rows until a layout manager and an adapter are attached to it. Nothing
   * in this class attaches them, so the code that uses the binding must do so.
   */
  @NonNull
  public final RecyclerView breaksList;

  @NonNull
  public final AppCompatImageView calendarIcon;

  @NonNull
  public final AppCompatImageView clockIcon;

  /**
   * A ClockInBottomSheet, a custom view from the clockin package. The element with this id in the
   * layout must be of that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ClockInBottomSheet clockInBottomSheet;

  /**
   * Holds the ViewStub itself, not the view it later inflates into. Once a ViewStub is inflated it
   * removes itself from the hierarchy and is replaced by the inflated view, so this reference then
   * points at a detached stub. Code needing the inflated view must keep the view that
   * ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub clockInButtonStub;

  @NonNull
  public final LinearLayout clockInContainer;

  /**
   * Another plain View field, so the lookup in bind only tests that an element with this id
   * exists, whatever its class.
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
  public final TextView concernsLabel;

  @NonNull
  public final LinearLayout confirmContainer;

  @NonNull
  public final TextView confirmShiftButton;

  @NonNull
  public final LinearLayout contactManagerContainer;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView jobSiteHeader;

  @NonNull
  public final AppCompatImageView jobSiteIcon;

  @NonNull
  public final ConstraintLayout jobSiteLayout;

  @NonNull
  public final AppCompatTextView jobSiteSubtext;

  @NonNull
  public final AppCompatTextView jobSiteText;

  /**
   * The field name is the camel-case form of the resource id lottie_loading. Renaming that id in
   * the layout means changing the R.id reference used in bind as well.
   */
  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final AppCompatTextView noteText;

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

  @NonNull
  public final AppCompatTextView numShiftsText;

  @NonNull
  public final AppCompatTextView positionHeader;

  @NonNull
  public final AppCompatImageView positionIcon;

  @NonNull
  public final ConstraintLayout positionLayout;

  @NonNull
  public final AppCompatTextView positionText;

  @NonNull
  public final AppCompatTextView repeatsHeader;

  @NonNull
  public final AppCompatImageView repeatsIcon;

  @NonNull
  public final ConstraintLayout repeatsLayout;

  @NonNull
  public final AppCompatTextView repeatsText;

  @NonNull
  public final ImageView requiresApprovalCheckmark;

  @NonNull
  public final ConstraintLayout requiresApprovalLayout;

  /**
   * Declared as plain View. bind only requires that an element with this id exists under the root,
   * whatever its class.
   */
  @NonNull
  public final View requiresApprovalSnackbarAnchor;

  @NonNull
  public final AppCompatTextView requiresApprovalText;

  /**
   * The field name is the camel-case form of the id root_shift_detail. Despite the name, it is not
   * the binding's root: getRoot returns rootView, a ThemeAwareSwipeRefreshLayout, so this is a
   * ConstraintLayout found somewhere below that root.
   */
  @NonNull
  public final ConstraintLayout rootShiftDetail;

  @NonNull
  public final AppCompatTextView scheduleHeader;

  @NonNull
  public final ConstraintLayout scheduleLayout;

  @NonNull
  public final AppCompatTextView scheduleSubtext;

  @NonNull
  public final AppCompatTextView scheduleText;

  @NonNull
  public final ConstraintLayout scheduledBreakLayout;

  @NonNull
  public final ImageView sharedShiftCheckmark;

  @NonNull
  public final ConstraintLayout sharedShiftLayout;

  /**
   * Same object as rootView. bind does not search for it by id but casts the root passed in, so it
   * is never a separate view.
   */
  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipe;

  @NonNull
  public final AppCompatTextView tagsHeader;

  @NonNull
  public final AppCompatImageView tagsIcon;

  @NonNull
  public final ConstraintLayout tagsLayout;

  @NonNull
  public final AppCompatTextView tagsText;

  @NonNull
  public final LinearLayout takeShiftContainer;

  @NonNull
  public final TextView takeShiftText;

  @NonNull
  public final AppCompatTextView tasksHeader;

  @NonNull
  public final AppCompatImageView tasksIcon;

  @NonNull
  public final ConstraintLayout tasksLayout;

  @NonNull
  public final AppCompatTextView tasksText;

  @NonNull
  public final TextView textViewActionCopyShift;

  @NonNull
  public final TextView textViewActionDropShift;

  @NonNull
  public final TextView textViewActionFindReplacement;

  @NonNull
  public final TextView textViewActionHeader;

  @NonNull
  public final TextView textViewActionPublish;

  @NonNull
  public final TextView textViewActionReleaseShift;

  @NonNull
  public final TextView textViewActionReportAbsence;

  @NonNull
  public final TextView textViewActionSendOpenShiftReminder;

  @NonNull
  public final TextView textViewActionSendReminder;

  @NonNull
  public final TextView textViewActionSwapShift;

  @NonNull
  public final TextView textViewActionUnpublish;

  @NonNull
  public final TextView textViewActionViewDrop;

  @NonNull
  public final TextView textViewActionViewSwap;

  @NonNull
  public final AppCompatTextView timeHeader;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Holds a nested binding, not a view. bind finds the element with id toolbar as a plain View and
   * wraps it with ToolbarDefaultBinding.bind, so the toolbar's own children are reached through
   * this object's fields.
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
   * unpaidBreakText is the last view bind looks up, so an absent unpaidBreakText is reported only
   * after every other lookup has succeeded.
   */
  @NonNull
  public final AppCompatTextView unpaidBreakText;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls this only after every
   * view has been found. The constructor stores its arguments and does no checks of its own.
   * Because the parameters are positional and many share a type, such as the thirteen LinearLayout
   * action layouts, a reordering mismatch with the call in bind would compile and silently attach
   * views to the wrong fields.
   */
  private ActivityShiftDetailReadBinding(@NonNull ThemeAwareSwipeRefreshLayout rootView,
      @NonNull ConstraintLayout absenceBanner, @NonNull View absenceBorder,
      @NonNull LinearLayout actionCopyShiftLayout, @NonNull LinearLayout actionDropShiftLayout,
      @NonNull LinearLayout actionFindReplacementLayout, @NonNull LinearLayout actionHeaderLayout,
      @NonNull LinearLayout actionPublishLayout, @NonNull LinearLayout actionReleaseShiftLayout,
      @NonNull LinearLayout actionReportAbsenceLayout,
      @NonNull LinearLayout actionSendOpenShiftReminderLayout,
      @NonNull LinearLayout actionSendReminderLayout, @NonNull LinearLayout actionSwapShiftLayout,
      @NonNull LinearLayout actionUnpublishLayout, @NonNull LinearLayout actionViewDropLayout,
      @NonNull LinearLayout actionViewSwapLayout, @NonNull LinearLayout actionsLayout,
      @NonNull ImageView alertIcon, @NonNull AppCompatTextView assigneeHeader,
      @NonNull AppCompatImageView assigneeIcon, @NonNull ConstraintLayout assigneeLayout,
      @NonNull AppCompatTextView assigneeText, @NonNull View backgroundOverlay,
      @NonNull Barrier barrier, @NonNull RelativeLayout bottomContainer,
      @NonNull RecyclerView breaksList, @NonNull AppCompatImageView calendarIcon,
      @NonNull AppCompatImageView clockIcon, @NonNull ClockInBottomSheet clockInBottomSheet,
      @NonNull ViewStub clockInButtonStub, @NonNull LinearLayout clockInContainer,
      @NonNull View colorBar, @NonNull AppCompatTextView colorHeader,
      @NonNull AppCompatImageView colorIcon, @NonNull ConstraintLayout colorLayout,
      @NonNull AppCompatTextView colorText, @NonNull TextView concernsLabel,
      @NonNull LinearLayout confirmContainer, @NonNull TextView confirmShiftButton,
      @NonNull LinearLayout contactManagerContainer, @NonNull ConstraintLayout content,
      @NonNull AppCompatTextView jobSiteHeader, @NonNull AppCompatImageView jobSiteIcon,
      @NonNull ConstraintLayout jobSiteLayout, @NonNull AppCompatTextView jobSiteSubtext,
      @NonNull AppCompatTextView jobSiteText, @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull AppCompatTextView noteText, @NonNull AppCompatTextView notesHeader,
      @NonNull AppCompatImageView notesIcon, @NonNull ConstraintLayout notesLayout,
      @NonNull AppCompatTextView numShiftsHeader, @NonNull AppCompatImageView numShiftsIcon,
      @NonNull ConstraintLayout numShiftsLayout, @NonNull AppCompatTextView numShiftsText,
      @NonNull AppCompatTextView positionHeader, @NonNull AppCompatImageView positionIcon,
      @NonNull ConstraintLayout positionLayout, @NonNull AppCompatTextView positionText,
      @NonNull AppCompatTextView repeatsHeader, @NonNull AppCompatImageView repeatsIcon,
      @NonNull ConstraintLayout repeatsLayout, @NonNull AppCompatTextView repeatsText,
      @NonNull ImageView requiresApprovalCheckmark,
      @NonNull ConstraintLayout requiresApprovalLayout,
      @NonNull View requiresApprovalSnackbarAnchor, @NonNull AppCompatTextView requiresApprovalText,
      @NonNull ConstraintLayout rootShiftDetail, @NonNull AppCompatTextView scheduleHeader,
      @NonNull ConstraintLayout scheduleLayout, @NonNull AppCompatTextView scheduleSubtext,
      @NonNull AppCompatTextView scheduleText, @NonNull ConstraintLayout scheduledBreakLayout,
      @NonNull ImageView sharedShiftCheckmark, @NonNull ConstraintLayout sharedShiftLayout,
      @NonNull ThemeAwareSwipeRefreshLayout swipe, @NonNull AppCompatTextView tagsHeader,
      @NonNull AppCompatImageView tagsIcon, @NonNull ConstraintLayout tagsLayout,
      @NonNull AppCompatTextView tagsText, @NonNull LinearLayout takeShiftContainer,
      @NonNull TextView takeShiftText, @NonNull AppCompatTextView tasksHeader,
      @NonNull AppCompatImageView tasksIcon, @NonNull ConstraintLayout tasksLayout,
      @NonNull AppCompatTextView tasksText, @NonNull TextView textViewActionCopyShift,
      @NonNull TextView textViewActionDropShift, @NonNull TextView textViewActionFindReplacement,
      @NonNull TextView textViewActionHeader, @NonNull TextView textViewActionPublish,
      @NonNull TextView textViewActionReleaseShift, @NonNull TextView textViewActionReportAbsence,
      @NonNull TextView textViewActionSendOpenShiftReminder,
      @NonNull TextView textViewActionSendReminder, @NonNull TextView textViewActionSwapShift,
      @NonNull TextView textViewActionUnpublish, @NonNull TextView textViewActionViewDrop,
      @NonNull TextView textViewActionViewSwap, @NonNull AppCompatTextView timeHeader,
      @NonNull ConstraintLayout timeLayout, @NonNull AppCompatTextView timeText,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull AppCompatTextView unpaidBreakHeader,
      @NonNull AppCompatImageView unpaidBreakIcon, @NonNull ConstraintLayout unpaidBreakLayout,
      @NonNull AppCompatTextView unpaidBreakText) {
    // rootView and swipe, assigned further down, receive the same object from bind, so either
    // reference can be used.
    this.rootView = rootView;
    this.absenceBanner = absenceBanner;
    this.absenceBorder = absenceBorder;
    this.actionCopyShiftLayout = actionCopyShiftLayout;
    this.actionDropShiftLayout = actionDropShiftLayout;
    this.actionFindReplacementLayout = actionFindReplacementLayout;
    this.actionHeaderLayout = actionHeaderLayout;
    this.actionPublishLayout = actionPublishLayout;
    this.actionReleaseShiftLayout = actionReleaseShiftLayout;
    this.actionReportAbsenceLayout = actionReportAbsenceLayout;
    this.actionSendOpenShiftReminderLayout = actionSendOpenShiftReminderLayout;
    this.actionSendReminderLayout = actionSendReminderLayout;
    this.actionSwapShiftLayout = actionSwapShiftLayout;
    this.actionUnpublishLayout = actionUnpublishLayout;
    this.actionViewDropLayout = actionViewDropLayout;
    this.actionViewSwapLayout = actionViewSwapLayout;
    this.actionsLayout = actionsLayout;
    this.alertIcon = alertIcon;
    this.assigneeHeader = assigneeHeader;
    this.assigneeIcon = assigneeIcon;
    this.assigneeLayout = assigneeLayout;
    this.assigneeText = assigneeText;
    this.backgroundOverlay = backgroundOverlay;
    this.barrier = barrier;
    this.bottomContainer = bottomContainer;
    this.breaksList = breaksList;
    this.calendarIcon = calendarIcon;
    this.clockIcon = clockIcon;
    this.clockInBottomSheet = clockInBottomSheet;
    this.clockInButtonStub = clockInButtonStub;
    this.clockInContainer = clockInContainer;
    this.colorBar = colorBar;
    this.colorHeader = colorHeader;
    this.colorIcon = colorIcon;
    this.colorLayout = colorLayout;
    this.colorText = colorText;
    this.concernsLabel = concernsLabel;
    this.confirmContainer = confirmContainer;
    this.confirmShiftButton = confirmShiftButton;
    this.contactManagerContainer = contactManagerContainer;
    this.content = content;
    this.jobSiteHeader = jobSiteHeader;
    this.jobSiteIcon = jobSiteIcon;
    this.jobSiteLayout = jobSiteLayout;
    this.jobSiteSubtext = jobSiteSubtext;
    this.jobSiteText = jobSiteText;
    this.lottieLoading = lottieLoading;
    this.noteText = noteText;
    this.notesHeader = notesHeader;
    this.notesIcon = notesIcon;
    this.notesLayout = notesLayout;
    this.numShiftsHeader = numShiftsHeader;
    this.numShiftsIcon = numShiftsIcon;
    this.numShiftsLayout = numShiftsLayout;
    this.numShiftsText = numShiftsText;
    this.positionHeader = positionHeader;
    this.positionIcon = positionIcon;
    this.positionLayout = positionLayout;
    this.positionText = positionText;
    this.repeatsHeader = repeatsHeader;
    this.repeatsIcon = repeatsIcon;
    this.repeatsLayout = repeatsLayout;
    this.repeatsText = repeatsText;
    this.requiresApprovalCheckmark = requiresApprovalCheckmark;
    this.requiresApprovalLayout = requiresApprovalLayout;
    this.requiresApprovalSnackbarAnchor = requiresApprovalSnackbarAnchor;
    this.requiresApprovalText = requiresApprovalText;
    this.rootShiftDetail = rootShiftDetail;
    this.scheduleHeader = scheduleHeader;
    this.scheduleLayout = scheduleLayout;
    this.scheduleSubtext = scheduleSubtext;
    this.scheduleText = scheduleText;
    this.scheduledBreakLayout = scheduledBreakLayout;
    this.sharedShiftCheckmark = sharedShiftCheckmark;
    this.sharedShiftLayout = sharedShiftLayout;
    // swipe always holds the same object as rootView, because bind passes its own cast of the root
    // for both parameters.
    this.swipe = swipe;
    this.tagsHeader = tagsHeader;
    this.tagsIcon = tagsIcon;
    this.tagsLayout = tagsLayout;
    this.tagsText = tagsText;
    this.takeShiftContainer = takeShiftContainer;
    this.takeShiftText = takeShiftText;
    this.tasksHeader = tasksHeader;
    this.tasksIcon = tasksIcon;
    this.tasksLayout = tasksLayout;
    this.tasksText = tasksText;
    this.textViewActionCopyShift = textViewActionCopyShift;
    this.textViewActionDropShift = textViewActionDropShift;
    this.textViewActionFindReplacement = textViewActionFindReplacement;
    this.textViewActionHeader = textViewActionHeader;
    this.textViewActionPublish = textViewActionPublish;
    this.textViewActionReleaseShift = textViewActionReleaseShift;
    this.textViewActionReportAbsence = textViewActionReportAbsence;
    this.textViewActionSendOpenShiftReminder = textViewActionSendOpenShiftReminder;
    this.textViewActionSendReminder = textViewActionSendReminder;
    this.textViewActionSwapShift = textViewActionSwapShift;
    this.textViewActionUnpublish = textViewActionUnpublish;
    this.textViewActionViewDrop = textViewActionViewDrop;
    this.textViewActionViewSwap = textViewActionViewSwap;
    this.timeHeader = timeHeader;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    // This stores the nested ToolbarDefaultBinding that bind built, not the raw toolbar view.
    this.toolbar = toolbar;
    this.unpaidBreakHeader = unpaidBreakHeader;
    this.unpaidBreakIcon = unpaidBreakIcon;
    this.unpaidBreakLayout = unpaidBreakLayout;
    this.unpaidBreakText = unpaidBreakText;
  }

  /**
   * Returns the root the binding was created from, typed as ThemeAwareSwipeRefreshLayout rather
   * than View. This is the view to pass to setContentView or to return from a view-creating
   * callback. It is the same object as swipe.
   */
  @Override
  @NonNull
  public ThemeAwareSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, the layout parameters written on
   * the root element of the layout are not turned into LayoutParams, so the returned root has none
   * until it is added to a container.
   */
  @NonNull
  public static ActivityShiftDetailReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to parent, then binds it. If attachToParent is
   * true, parent must be non-null, because parent.addView is called on it directly. With parent
   * non-null and attachToParent false, parent still supplies the root's layout parameters but the
   * root is not added, so the caller decides where it goes.
   */
  @NonNull
  public static ActivityShiftDetailReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root from the layout's
    // root attributes. attachToRoot is always false here because LayoutInflater would otherwise
    // return the parent instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_shift_detail_read, parent, false);
    // Attaching happens after inflation rather than inside it, so root stays the inflated view
    // whatever the flag is. A true flag with a null parent throws NullPointerException here,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw, for example NullPointerException for an absent view. If attachToParent was
    // true, the root has already been added to parent by then and stays there.
    return bind(root);
  }

  /**
   * Looks up every child view under rootView and builds a binding, or throws if any is absent.
   * Lookups run in a fixed order, and only the first absent view is reported, so fixing one may
   * reveal the next on the following run. rootView itself must be a ThemeAwareSwipeRefreshLayout.
   * Otherwise a ClassCastException is thrown at the swipe cast, but only if every lookup before
   * that cast has already succeeded.
   */
  @NonNull
  public static ActivityShiftDetailReadBinding bind(@NonNull View rootView) {
    // Set to each resource id just before its lookup. When a lookup fails and the block is left,
    // id therefore still holds the id of the view that was absent, and the error message after the
    // block is built from it.
    int id;
    // The labelled block lets every failed lookup jump to the shared error handling below with one
    // break statement. The only normal exit is the return at the end of the block, so reaching the
    // code after it always means a view was not found.
    missingId: {
      // Each lookup follows the same three steps: record the id, search the descendants of
      // rootView, and leave the block on null. For example, if absenceBanner exists but
      // absenceBorder does not, the second lookup breaks with id set to R.id.absenceBorder, and
      // that name appears in the exception.
      id = R.id.absenceBanner;
      // findChildViewById is generic, so the cast to ConstraintLayout is applied here, at the
      // assignment. If the layout gives this id to a view of another class, this line throws
      // ClassCastException instead of the null check below catching it.
      ConstraintLayout absenceBanner = ViewBindings.findChildViewById(rootView, id);
      if (absenceBanner == null) {
        break missingId;
      }

      id = R.id.absenceBorder;
      // Because the target type is View, any class of element with this id satisfies the
      // assignment. Only a null result ends the block.
      View absenceBorder = ViewBindings.findChildViewById(rootView, id);
      if (absenceBorder == null) {
        break missingId;
      }

      id = R.id.actionCopyShiftLayout;
      LinearLayout actionCopyShiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionCopyShiftLayout == null) {
        break missingId;
      }

      id = R.id.actionDropShiftLayout;
      LinearLayout actionDropShiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionDropShiftLayout == null) {
        break missingId;
      }

      id = R.id.actionFindReplacementLayout;
      LinearLayout actionFindReplacementLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionFindReplacementLayout == null) {
        break missingId;
      }

      id = R.id.actionHeaderLayout;
      LinearLayout actionHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionHeaderLayout == null) {
        break missingId;
      }

      id = R.id.actionPublishLayout;
      LinearLayout actionPublishLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionPublishLayout == null) {
        break missingId;
      }

      id = R.id.actionReleaseShiftLayout;
      LinearLayout actionReleaseShiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionReleaseShiftLayout == null) {
        break missingId;
      }

      id = R.id.actionReportAbsenceLayout;
      LinearLayout actionReportAbsenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionReportAbsenceLayout == null) {
        break missingId;
      }

      id = R.id.actionSendOpenShiftReminderLayout;
      LinearLayout actionSendOpenShiftReminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionSendOpenShiftReminderLayout == null) {
        break missingId;
      }

      id = R.id.actionSendReminderLayout;
      LinearLayout actionSendReminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionSendReminderLayout == null) {
        break missingId;
      }

      id = R.id.actionSwapShiftLayout;
      LinearLayout actionSwapShiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionSwapShiftLayout == null) {
        break missingId;
      }

      id = R.id.actionUnpublishLayout;
      LinearLayout actionUnpublishLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionUnpublishLayout == null) {
        break missingId;
      }

      id = R.id.actionViewDropLayout;
      LinearLayout actionViewDropLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionViewDropLayout == null) {
        break missingId;
      }

      id = R.id.actionViewSwapLayout;
      LinearLayout actionViewSwapLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionViewSwapLayout == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.alertIcon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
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

      id = R.id.backgroundOverlay;
      View backgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOverlay == null) {
        break missingId;
      }

      id = R.id.barrier;
      // A Barrier with this id must be present even though it is a virtual helper. Removing it
      // from the layout makes every bind call fail with its name.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.breaksList;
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

      id = R.id.clockInBottomSheet;
      // The assignment casts the result to ClockInBottomSheet. A layout element of any other class
      // with this id causes ClassCastException here.
      ClockInBottomSheet clockInBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (clockInBottomSheet == null) {
        break missingId;
      }

      id = R.id.clockInButtonStub;
      // A ViewStub can be found only while it is still uninflated in the hierarchy. If this root
      // was already bound and its stub inflated, binding the same root again finds no view with
      // this id unless the inflated view was given the same id, and then the ViewStub cast fails.
      ViewStub clockInButtonStub = ViewBindings.findChildViewById(rootView, id);
      if (clockInButtonStub == null) {
        break missingId;
      }

      id = R.id.clockInContainer;
      LinearLayout clockInContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockInContainer == null) {
        break missingId;
      }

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

      id = R.id.concernsLabel;
      TextView concernsLabel = ViewBindings.findChildViewById(rootView, id);
      if (concernsLabel == null) {
        break missingId;
      }

      id = R.id.confirmContainer;
      LinearLayout confirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmContainer == null) {
        break missingId;
      }

      id = R.id.confirmShiftButton;
      TextView confirmShiftButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmShiftButton == null) {
        break missingId;
      }

      id = R.id.contactManagerContainer;
      LinearLayout contactManagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactManagerContainer == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.jobSiteSubtext;
      AppCompatTextView jobSiteSubtext = ViewBindings.findChildViewById(rootView, id);
      if (jobSiteSubtext == null) {
        break missingId;
      }

      id = R.id.jobSiteText;
      AppCompatTextView jobSiteText = ViewBindings.findChildViewById(rootView, id);
      if (jobSiteText == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      // The resource id uses underscores while the local and field names are camel case. Both
      // names must be kept in step if the id changes.
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.noteText;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatTextView numShiftsText = ViewBindings.findChildViewById(rootView, id);
      if (numShiftsText == null) {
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

      id = R.id.repeatsHeader;
      AppCompatTextView repeatsHeader = ViewBindings.findChildViewById(rootView, id);
      if (repeatsHeader == null) {
        break missingId;
      }

      id = R.id.repeatsIcon;
      AppCompatImageView repeatsIcon = ViewBindings.findChildViewById(rootView, id);
      if (repeatsIcon == null) {
        break missingId;
      }

      id = R.id.repeatsLayout;
      ConstraintLayout repeatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatsLayout == null) {
        break missingId;
      }

      id = R.id.repeatsText;
      AppCompatTextView repeatsText = ViewBindings.findChildViewById(rootView, id);
      if (repeatsText == null) {
        break missingId;
      }

      id = R.id.requiresApprovalCheckmark;
      ImageView requiresApprovalCheckmark = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.root_shift_detail;
      // Like lottie_loading, this id is written with underscores, while the field takes the
      // camel-case name rootShiftDetail.
      ConstraintLayout rootShiftDetail = ViewBindings.findChildViewById(rootView, id);
      if (rootShiftDetail == null) {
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

      id = R.id.scheduleSubtext;
      AppCompatTextView scheduleSubtext = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSubtext == null) {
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

      id = R.id.sharedShiftCheckmark;
      ImageView sharedShiftCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (sharedShiftCheckmark == null) {
        break missingId;
      }

      id = R.id.sharedShiftLayout;
      ConstraintLayout sharedShiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharedShiftLayout == null) {
        break missingId;
      }

      // swipe is not searched for by id. The root passed to bind is cast directly, so a root of
      // another class fails here with ClassCastException, not with the missing-view error. This
      // line runs only after every earlier lookup has succeeded.
      ThemeAwareSwipeRefreshLayout swipe = (ThemeAwareSwipeRefreshLayout) rootView;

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

      id = R.id.takeShiftContainer;
      LinearLayout takeShiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (takeShiftContainer == null) {
        break missingId;
      }

      id = R.id.takeShiftText;
      TextView takeShiftText = ViewBindings.findChildViewById(rootView, id);
      if (takeShiftText == null) {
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

      id = R.id.textViewActionCopyShift;
      TextView textViewActionCopyShift = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionCopyShift == null) {
        break missingId;
      }

      id = R.id.textViewActionDropShift;
      TextView textViewActionDropShift = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionDropShift == null) {
        break missingId;
      }

      id = R.id.textViewActionFindReplacement;
      TextView textViewActionFindReplacement = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionFindReplacement == null) {
        break missingId;
      }

      id = R.id.textViewActionHeader;
      TextView textViewActionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionHeader == null) {
        break missingId;
      }

      id = R.id.textViewActionPublish;
      TextView textViewActionPublish = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionPublish == null) {
        break missingId;
      }

      id = R.id.textViewActionReleaseShift;
      TextView textViewActionReleaseShift = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionReleaseShift == null) {
        break missingId;
      }

      id = R.id.textViewActionReportAbsence;
      TextView textViewActionReportAbsence = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionReportAbsence == null) {
        break missingId;
      }

      id = R.id.textViewActionSendOpenShiftReminder;
      TextView textViewActionSendOpenShiftReminder = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionSendOpenShiftReminder == null) {
        break missingId;
      }

      id = R.id.textViewActionSendReminder;
      TextView textViewActionSendReminder = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionSendReminder == null) {
        break missingId;
      }

      id = R.id.textViewActionSwapShift;
      TextView textViewActionSwapShift = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionSwapShift == null) {
        break missingId;
      }

      id = R.id.textViewActionUnpublish;
      TextView textViewActionUnpublish = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionUnpublish == null) {
        break missingId;
      }

      id = R.id.textViewActionViewDrop;
      TextView textViewActionViewDrop = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionViewDrop == null) {
        break missingId;
      }

      id = R.id.textViewActionViewSwap;
      TextView textViewActionViewSwap = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionViewSwap == null) {
        break missingId;
      }

      id = R.id.timeHeader;
      AppCompatTextView timeHeader = ViewBindings.findChildViewById(rootView, id);
      if (timeHeader == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only its presence matters here. The typed views inside it
      // are resolved by the nested binding on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view. Any
      // failure inside ToolbarDefaultBinding.bind propagates out of this method before the
      // remaining lookups run.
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
      // Last lookup. Reaching the return below proves that every local view is non-null, which is
      // the only condition under which the constructor is called.
      AppCompatTextView unpaidBreakText = ViewBindings.findChildViewById(rootView, id);
      if (unpaidBreakText == null) {
        break missingId;
      }

      // Casts rootView again for the first argument, so the object stored in rootView is the very
      // one assigned to swipe. The argument list mirrors the constructor's parameter order, with
      // binding_toolbar passed where the constructor expects the toolbar binding.
      return new ActivityShiftDetailReadBinding((ThemeAwareSwipeRefreshLayout) rootView,
          absenceBanner, absenceBorder, actionCopyShiftLayout, actionDropShiftLayout,
          actionFindReplacementLayout, actionHeaderLayout, actionPublishLayout,
          actionReleaseShiftLayout, actionReportAbsenceLayout, actionSendOpenShiftReminderLayout,
          actionSendReminderLayout, actionSwapShiftLayout, actionUnpublishLayout,
          actionViewDropLayout, actionViewSwapLayout, actionsLayout, alertIcon, assigneeHeader,
          assigneeIcon, assigneeLayout, assigneeText, backgroundOverlay, barrier, bottomContainer,
          breaksList, calendarIcon, clockIcon, clockInBottomSheet, clockInButtonStub,
          clockInContainer, colorBar, colorHeader, colorIcon, colorLayout, colorText, concernsLabel,
          confirmContainer, confirmShiftButton, contactManagerContainer, content, jobSiteHeader,
          jobSiteIcon, jobSiteLayout, jobSiteSubtext, jobSiteText, lottieLoading, noteText,
          notesHeader, notesIcon, notesLayout, numShiftsHeader, numShiftsIcon, numShiftsLayout,
          numShiftsText, positionHeader, positionIcon, positionLayout, positionText, repeatsHeader,
          repeatsIcon, repeatsLayout, repeatsText, requiresApprovalCheckmark, requiresApprovalLayout,
          requiresApprovalSnackbarAnchor, requiresApprovalText, rootShiftDetail, scheduleHeader,
          scheduleLayout, scheduleSubtext, scheduleText, scheduledBreakLayout, sharedShiftCheckmark,
          sharedShiftLayout, swipe, tagsHeader, tagsIcon, tagsLayout, tagsText, takeShiftContainer,
          takeShiftText, tasksHeader, tasksIcon, tasksLayout, tasksText, textViewActionCopyShift,
          textViewActionDropShift, textViewActionFindReplacement, textViewActionHeader,
          textViewActionPublish, textViewActionReleaseShift, textViewActionReportAbsence,
          textViewActionSendOpenShiftReminder, textViewActionSendReminder, textViewActionSwapShift,
          textViewActionUnpublish, textViewActionViewDrop, textViewActionViewSwap, timeHeader,
          timeLayout, timeText, binding_toolbar, unpaidBreakHeader, unpaidBreakIcon,
          unpaidBreakLayout, unpaidBreakText);
    }
    // getResourceName turns the numeric id into the resource's full name. For example, a missing
    // absenceBanner is reported as something like "com.valnotix.wiw:id/absenceBanner" rather
    // than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break out of the labelled block. No partial binding is returned, so
    // callers either get every view or this exception, whose message ends with the resource name
    // of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
