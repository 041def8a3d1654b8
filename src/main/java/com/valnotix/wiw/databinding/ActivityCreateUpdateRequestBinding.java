/*
 * Gives typed, final references to the views of the activity_create_update_request layout, so
 * callers avoid repeated lookups by ID. Control runs inflate(inflater), then inflate(inflater,
 * parent, attach), then bind(root). The layout is inflated, optionally added to the parent, and
 * bind resolves each required child under the root by ID and passes them all to the private
 * constructor. Any lookup that returns null stops binding with a NullPointerException naming that
 * resource ID, so a returned instance never holds a null field. The toolbar is exposed as its own
 * nested ToolbarDefaultBinding, and the root view is stored a second time as rootCreateRequest.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

/**
 * Every public field is final and is assigned once in the private constructor, so instances come
 * only from inflate or bind and their references never change afterwards; the class keeps no other
 * state.
 */
public final class ActivityCreateUpdateRequestBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the passed
   * view to LinearLayout, so a root of another type fails with ClassCastException instead of
   * producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any View subclass in the layout satisfies the lookup, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View advanceNoticeBorder;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final LinearLayout allDayContainer;

  /**
   * Typed as the androidx SwitchCompat; the element with this ID must be that class or a subclass,
   * or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat allDaySwitch;

  @NonNull
  public final TextView currentBalanceCappedText;

  @NonNull
  public final ImageView currentBalanceHelpIcon;

  @NonNull
  public final TextView currentBalanceLabel;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView daysInAdvance;

  @NonNull
  public final LinearLayout employeePickerContainer;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endTime;

  /**
   * Typed as the project's ThemeAwareLoadingAnimationView, so the layout element with this ID must
   * be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final EditText message;

  @NonNull
  public final TextView messageHeader;

  @NonNull
  public final LinearLayout paidHoursContainer;

  /**
   * An EditText rather than a TextView, so callers can read and change user input through it; the
   * layout element must be editable for the typed lookup to pass.
   */
  @NonNull
  public final EditText paidHoursText;

  @NonNull
  public final LinearLayout partialDayContainer;

  @NonNull
  public final ImageView plannedTimeOffHelpIcon;

  /**
   * Holds the same object as rootView: bind does not search for it but casts the root itself, so
   * this field and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout rootCreateRequest;

  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView timeOffBalance;

  @NonNull
  public final LinearLayout timeOffBalanceContainer;

  /**
   * The several Row fields are RelativeLayout containers, distinct from the TextView fields with
   * matching names; each is looked up separately by its own ID.
   */
  @NonNull
  public final RelativeLayout timeOffBalanceRow;

  @NonNull
  public final TextView timeOffCurrentBalance;

  @NonNull
  public final RelativeLayout timeOffCurrentBalanceRow;

  @NonNull
  public final TextView timeOffHeader;

  @NonNull
  public final LinearLayout timeOffHeaderRow;

  @NonNull
  public final TextView timeOffOtherPendingRequests;

  @NonNull
  public final RelativeLayout timeOffOtherPendingRequestsRow;

  @NonNull
  public final TextView timeOffOtherRemainingBalance;

  @NonNull
  public final RelativeLayout timeOffOtherRemainingBalanceRow;

  @NonNull
  public final TextView timeOffPlannedTimeOff;

  @NonNull
  public final TextView timeOffPlannedTimeOffLabel;

  @NonNull
  public final RelativeLayout timeOffPlannedTimeOffRow;

  @NonNull
  public final TextView timeOffThisRequest;

  @NonNull
  public final RelativeLayout timeOffThisRequestRow;

  /**
   * A nested binding for the included toolbar layout rather than a raw view, so its children are
   * reached through this object; bind builds it right after finding the toolbar view.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * A ConstraintLayout container, distinct from tzWarningBorder and tzWarningLabel, which bind
   * looks up independently by their own IDs.
   */
  @NonNull
  public final ConstraintLayout tzWarningBanner;

  @NonNull
  public final View tzWarningBorder;

  @NonNull
  public final TextView tzWarningLabel;

  @NonNull
  public final TextView who;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null and
   * rootView and rootCreateRequest receive the same object. Many parameters share a type, so the
   * argument order in bind must match this list exactly; a swapped pair would still compile and
   * silently bind the wrong views.
   */
  private ActivityCreateUpdateRequestBinding(@NonNull LinearLayout rootView,
      @NonNull View advanceNoticeBorder, @NonNull ImageView alertIcon,
      @NonNull LinearLayout allDayContainer, @NonNull SwitchCompat allDaySwitch,
      @NonNull TextView currentBalanceCappedText, @NonNull ImageView currentBalanceHelpIcon,
      @NonNull TextView currentBalanceLabel, @NonNull TextView date, @NonNull TextView daysInAdvance,
      @NonNull LinearLayout employeePickerContainer, @NonNull TextView endDate,
      @NonNull TextView endTime, @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull EditText message, @NonNull TextView messageHeader,
      @NonNull LinearLayout paidHoursContainer, @NonNull EditText paidHoursText,
      @NonNull LinearLayout partialDayContainer, @NonNull ImageView plannedTimeOffHelpIcon,
      @NonNull LinearLayout rootCreateRequest, @NonNull ScrollView rootScrollView,
      @NonNull TextView startDate, @NonNull TextView startTime, @NonNull TextView timeOffBalance,
      @NonNull LinearLayout timeOffBalanceContainer, @NonNull RelativeLayout timeOffBalanceRow,
      @NonNull TextView timeOffCurrentBalance, @NonNull RelativeLayout timeOffCurrentBalanceRow,
      @NonNull TextView timeOffHeader, @NonNull LinearLayout timeOffHeaderRow,
      @NonNull TextView timeOffOtherPendingRequests,
      @NonNull RelativeLayout timeOffOtherPendingRequestsRow,
      @NonNull TextView timeOffOtherRemainingBalance,
      @NonNull RelativeLayout timeOffOtherRemainingBalanceRow,
      @NonNull TextView timeOffPlannedTimeOff, @NonNull TextView timeOffPlannedTimeOffLabel,
      @NonNull RelativeLayout timeOffPlannedTimeOffRow, @NonNull TextView timeOffThisRequest,
      @NonNull RelativeLayout timeOffThisRequestRow, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull Spinner typeSpinner, @NonNull ConstraintLayout tzWarningBanner,
      @NonNull View tzWarningBorder, @NonNull TextView tzWarningLabel, @NonNull TextView who) {
    this.rootView = rootView;
    this.advanceNoticeBorder = advanceNoticeBorder;
    this.alertIcon = alertIcon;
    this.allDayContainer = allDayContainer;
    this.allDaySwitch = allDaySwitch;
    this.currentBalanceCappedText = currentBalanceCappedText;
    this.currentBalanceHelpIcon = currentBalanceHelpIcon;
    this.currentBalanceLabel = currentBalanceLabel;
    this.date = date;
    this.daysInAdvance = daysInAdvance;
    this.employeePickerContainer = employeePickerContainer;
    this.endDate = endDate;
    this.endTime = endTime;
    this.lottieLoading = lottieLoading;
    this.message = message;
    this.messageHeader = messageHeader;
    this.paidHoursContainer = paidHoursContainer;
    this.paidHoursText = paidHoursText;
    this.partialDayContainer = partialDayContainer;
    this.plannedTimeOffHelpIcon = plannedTimeOffHelpIcon;
    this.rootCreateRequest = rootCreateRequest;
    this.rootScrollView = rootScrollView;
    this.startDate = startDate;
    this.startTime = startTime;
    this.timeOffBalance = timeOffBalance;
    this.timeOffBalanceContainer = timeOffBalanceContainer;
    this.timeOffBalanceRow = timeOffBalanceRow;
    this.timeOffCurrentBalance = timeOffCurrentBalance;
    this.timeOffCurrentBalanceRow = timeOffCurrentBalanceRow;
    this.timeOffHeader = timeOffHeader;
    this.timeOffHeaderRow = timeOffHeaderRow;
    this.timeOffOtherPendingRequests = timeOffOtherPendingRequests;
    this.timeOffOtherPendingRequestsRow = timeOffOtherPendingRequestsRow;
    this.timeOffOtherRemainingBalance = timeOffOtherRemainingBalance;
    this.timeOffOtherRemainingBalanceRow = timeOffOtherRemainingBalanceRow;
    this.timeOffPlannedTimeOff = timeOffPlannedTimeOff;
    this.timeOffPlannedTimeOffLabel = timeOffPlannedTimeOffLabel;
    this.timeOffPlannedTimeOffRow = timeOffPlannedTimeOffRow;
    this.timeOffThisRequest = timeOffThisRequest;
    this.timeOffThisRequestRow = timeOffThisRequestRow;
    this.toolbar = toolbar;
    this.typeSpinner = typeSpinner;
    this.tzWarningBanner = tzWarningBanner;
    this.tzWarningBorder = tzWarningBorder;
    this.tzWarningLabel = tzWarningLabel;
    this.who = who;
  }

  /**
   * Satisfies ViewBinding by returning the view the binding was created from, which is the same
   * object stored in rootCreateRequest.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout params from any
   * parent; it delegates to the three-argument overload.
   */
  @NonNull
  public static ActivityCreateUpdateRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, then binds it; parent may be null only when attachToParent is false,
   * because attaching calls addView on it directly.
   */
  @NonNull
  public static ActivityCreateUpdateRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: passing parent still lets it build layout params for the
    // root, and because attachment is done separately below, bind always receives this layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_create_update_request, parent, false);
    // The root is added to the parent before binding, so if a view is missing, bind still throws
    // even though the root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, including one inflated elsewhere. It returns a binding only
   * when every required child is present and of its declared type. Otherwise it throws
   * NullPointerException for the first absent ID, or ClassCastException for a view or root of the
   * wrong class.
   */
  @NonNull
  public static ActivityCreateUpdateRequestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first one
      // here is reported, e.g. advanceNoticeBorder before alertIcon.
      id = R.id.advanceNoticeBorder;
      View advanceNoticeBorder = ViewBindings.findChildViewById(rootView, id);
      if (advanceNoticeBorder == null) {
        break missingId;
      }

      id = R.id.alertIcon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.allDayContainer;
      LinearLayout allDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (allDayContainer == null) {
        break missingId;
      }

      id = R.id.allDaySwitch;
      SwitchCompat allDaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (allDaySwitch == null) {
        break missingId;
      }

      id = R.id.currentBalanceCappedText;
      TextView currentBalanceCappedText = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceCappedText == null) {
        break missingId;
      }

      id = R.id.currentBalanceHelpIcon;
      ImageView currentBalanceHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceHelpIcon == null) {
        break missingId;
      }

      id = R.id.currentBalanceLabel;
      TextView currentBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceLabel == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.daysInAdvance;
      TextView daysInAdvance = ViewBindings.findChildViewById(rootView, id);
      if (daysInAdvance == null) {
        break missingId;
      }

      id = R.id.employeePickerContainer;
      LinearLayout employeePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (employeePickerContainer == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The resource ID is message_header while the field is messageHeader; renaming that ID in
      // the layout means changing this reference, not the field.
      id = R.id.message_header;
      TextView messageHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHeader == null) {
        break missingId;
      }

      id = R.id.paidHoursContainer;
      LinearLayout paidHoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (paidHoursContainer == null) {
        break missingId;
      }

      id = R.id.paidHoursText;
      EditText paidHoursText = ViewBindings.findChildViewById(rootView, id);
      if (paidHoursText == null) {
        break missingId;
      }

      id = R.id.partialDayContainer;
      LinearLayout partialDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (partialDayContainer == null) {
        break missingId;
      }

      id = R.id.plannedTimeOffHelpIcon;
      ImageView plannedTimeOffHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (plannedTimeOffHelpIcon == null) {
        break missingId;
      }

      // The root becomes rootCreateRequest without a lookup or null check. The cast runs only
      // after the earlier lookups succeed, so a root of the wrong type surfaces as
      // ClassCastException only once those views exist.
      LinearLayout rootCreateRequest = (LinearLayout) rootView;

      id = R.id.rootScrollView;
      ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.timeOffBalance;
      TextView timeOffBalance = ViewBindings.findChildViewById(rootView, id);
      if (timeOffBalance == null) {
        break missingId;
      }

      id = R.id.timeOffBalanceContainer;
      LinearLayout timeOffBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeOffBalanceContainer == null) {
        break missingId;
      }

      id = R.id.timeOffBalanceRow;
      RelativeLayout timeOffBalanceRow = ViewBindings.findChildViewById(rootView, id);
      if (timeOffBalanceRow == null) {
        break missingId;
      }

      id = R.id.timeOffCurrentBalance;
      TextView timeOffCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (timeOffCurrentBalance == null) {
        break missingId;
      }

      id = R.id.timeOffCurrentBalanceRow;
      RelativeLayout timeOffCurrentBalanceRow = ViewBindings.findChildViewById(rootView, id);
      if (timeOffCurrentBalanceRow == null) {
        break missingId;
      }

      id = R.id.timeOffHeader;
      TextView timeOffHeader = ViewBindings.findChildViewById(rootView, id);
      if (timeOffHeader == null) {
        break missingId;
      }

      id = R.id.timeOffHeaderRow;
      LinearLayout timeOffHeaderRow = ViewBindings.findChildViewById(rootView, id);
      if (timeOffHeaderRow == null) {
        break missingId;
      }

      id = R.id.timeOffOtherPendingRequests;
      TextView timeOffOtherPendingRequests = ViewBindings.findChildViewById(rootView, id);
      if (timeOffOtherPendingRequests == null) {
        break missingId;
      }

      id = R.id.timeOffOtherPendingRequestsRow;
      RelativeLayout timeOffOtherPendingRequestsRow = ViewBindings.findChildViewById(rootView, id);
      if (timeOffOtherPendingRequestsRow == null) {
        break missingId;
      }

      id = R.id.timeOffOtherRemainingBalance;
      TextView timeOffOtherRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (timeOffOtherRemainingBalance == null) {
        break missingId;
      }

      id = R.id.timeOffOtherRemainingBalanceRow;
      RelativeLayout timeOffOtherRemainingBalanceRow = ViewBindings.findChildViewById(rootView, id);
      if (timeOffOtherRemainingBalanceRow == null) {
        break missingId;
      }

      id = R.id.timeOffPlannedTimeOff;
      TextView timeOffPlannedTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (timeOffPlannedTimeOff == null) {
        break missingId;
      }

      id = R.id.timeOffPlannedTimeOffLabel;
      TextView timeOffPlannedTimeOffLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeOffPlannedTimeOffLabel == null) {
        break missingId;
      }

      id = R.id.timeOffPlannedTimeOffRow;
      RelativeLayout timeOffPlannedTimeOffRow = ViewBindings.findChildViewById(rootView, id);
      if (timeOffPlannedTimeOffRow == null) {
        break missingId;
      }

      id = R.id.timeOffThisRequest;
      TextView timeOffThisRequest = ViewBindings.findChildViewById(rootView, id);
      if (timeOffThisRequest == null) {
        break missingId;
      }

      id = R.id.timeOffThisRequestRow;
      RelativeLayout timeOffThisRequestRow = ViewBindings.findChildViewById(rootView, id);
      if (timeOffThisRequestRow == null) {
        break missingId;
      }

      // Found as a plain View because the included toolbar layout gets its own binding on the next
      // step.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates directly, bypassing the missingId
      // handling below.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.typeSpinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.tzWarningBanner;
      ConstraintLayout tzWarningBanner = ViewBindings.findChildViewById(rootView, id);
      if (tzWarningBanner == null) {
        break missingId;
      }

      id = R.id.tzWarningBorder;
      View tzWarningBorder = ViewBindings.findChildViewById(rootView, id);
      if (tzWarningBorder == null) {
        break missingId;
      }

      id = R.id.tzWarningLabel;
      TextView tzWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tzWarningLabel == null) {
        break missingId;
      }

      id = R.id.who;
      TextView who = ViewBindings.findChildViewById(rootView, id);
      if (who == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast to LinearLayout again here,
      // and the same view also goes in as rootCreateRequest.
      return new ActivityCreateUpdateRequestBinding((LinearLayout) rootView, advanceNoticeBorder,
          alertIcon, allDayContainer, allDaySwitch, currentBalanceCappedText,
          currentBalanceHelpIcon, currentBalanceLabel, date, daysInAdvance,
          employeePickerContainer, endDate, endTime, lottieLoading, message, messageHeader,
          paidHoursContainer, paidHoursText, partialDayContainer, plannedTimeOffHelpIcon,
          rootCreateRequest, rootScrollView, startDate, startTime, timeOffBalance,
          timeOffBalanceContainer, timeOffBalanceRow, timeOffCurrentBalance,
          timeOffCurrentBalanceRow, timeOffHeader, timeOffHeaderRow, timeOffOtherPendingRequests,
          timeOffOtherPendingRequestsRow, timeOffOtherRemainingBalance,
          timeOffOtherRemainingBalanceRow, timeOffPlannedTimeOff, timeOffPlannedTimeOffLabel,
          timeOffPlannedTimeOffRow, timeOffThisRequest, timeOffThisRequestRow, binding_toolbar,
          typeSpinner, tzWarningBanner, tzWarningBorder, tzWarningLabel, who);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name of
    // the form package:type/entry, e.g. a missing alertIcon yields a name ending in id/alertIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps bind's @NonNull return contract; the
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
