/*
 * Binds the views of the create-request screen layout to typed fields so callers can use them
 * without looking them up by id. inflate builds the layout and passes its root to bind, which
 * finds each required child by id in a fixed order, wraps the toolbar's view in its own
 * ToolbarDefaultBinding, and constructs the object only if every lookup succeeded. The first id
 * not found stops bind and throws a NullPointerException naming that id's resource name. A layout
 * that drops or renames one of these views therefore fails when it is bound, not later when the
 * view is first used.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class ActivityCreateRequestBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts it to LinearLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allDayContainer;

  @NonNull
  public final SwitchCompat allDaySwitch;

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
   * An app view class; bind only checks that a view with this id exists.
   */
  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final EditText message;

  @NonNull
  public final LinearLayout paidHoursContainer;

  @NonNull
  public final EditText paidHoursText;

  @NonNull
  public final LinearLayout partialDayContainer;

  /**
   * The same object as rootView: bind assigns both from the root itself, not from a lookup by id.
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

  @NonNull
  public final RelativeLayout timeOffBalanceRow;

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
  public final TextView timeOffThisRequest;

  @NonNull
  public final RelativeLayout timeOffThisRequestRow;

  /**
   * A nested binding rather than a view; the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final TextView who;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the parameter order must match the call at the end of bind.
   */
  private ActivityCreateRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allDayContainer, @NonNull SwitchCompat allDaySwitch,
      @NonNull TextView date, @NonNull TextView daysInAdvance,
      @NonNull LinearLayout employeePickerContainer, @NonNull TextView endDate,
      @NonNull TextView endTime, @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull EditText message, @NonNull LinearLayout paidHoursContainer,
      @NonNull EditText paidHoursText, @NonNull LinearLayout partialDayContainer,
      @NonNull LinearLayout rootCreateRequest, @NonNull ScrollView rootScrollView,
      @NonNull TextView startDate, @NonNull TextView startTime, @NonNull TextView timeOffBalance,
      @NonNull LinearLayout timeOffBalanceContainer, @NonNull RelativeLayout timeOffBalanceRow,
      @NonNull TextView timeOffHeader, @NonNull LinearLayout timeOffHeaderRow,
      @NonNull TextView timeOffOtherPendingRequests,
      @NonNull RelativeLayout timeOffOtherPendingRequestsRow,
      @NonNull TextView timeOffOtherRemainingBalance,
      @NonNull RelativeLayout timeOffOtherRemainingBalanceRow, @NonNull TextView timeOffThisRequest,
      @NonNull RelativeLayout timeOffThisRequestRow, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull Spinner typeSpinner, @NonNull TextView who) {
    this.rootView = rootView;
    this.allDayContainer = allDayContainer;
    this.allDaySwitch = allDaySwitch;
    this.date = date;
    this.daysInAdvance = daysInAdvance;
    this.employeePickerContainer = employeePickerContainer;
    this.endDate = endDate;
    this.endTime = endTime;
    this.lottieLoading = lottieLoading;
    this.message = message;
    this.paidHoursContainer = paidHoursContainer;
    this.paidHoursText = paidHoursText;
    this.partialDayContainer = partialDayContainer;
    this.rootCreateRequest = rootCreateRequest;
    this.rootScrollView = rootScrollView;
    this.startDate = startDate;
    this.startTime = startTime;
    this.timeOffBalance = timeOffBalance;
    this.timeOffBalanceContainer = timeOffBalanceContainer;
    this.timeOffBalanceRow = timeOffBalanceRow;
    this.timeOffHeader = timeOffHeader;
    this.timeOffHeaderRow = timeOffHeaderRow;
    this.timeOffOtherPendingRequests = timeOffOtherPendingRequests;
    this.timeOffOtherPendingRequestsRow = timeOffOtherPendingRequestsRow;
    this.timeOffOtherRemainingBalance = timeOffOtherRemainingBalance;
    this.timeOffOtherRemainingBalanceRow = timeOffOtherRemainingBalanceRow;
    this.timeOffThisRequest = timeOffThisRequest;
    this.timeOffThisRequestRow = timeOffThisRequestRow;
    this.toolbar = toolbar;
    this.typeSpinner = typeSpinner;
    this.who = who;
  }

  /**
   * Part of the ViewBinding contract; the returned view is the one a caller shows or adds to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so no layout params from a parent are applied to the
   * root.
   */
  @NonNull
  public static ActivityCreateRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root and not the parent;
    // attaching is done separately below, so bind always receives that root. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; it performs no inflating itself.
   */
  @NonNull
  public static ActivityCreateRequestBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so after a break it names the view that was not found.
    int id;
    // Every lookup below either falls through or breaks out of this labeled block; a break skips
    // the return and lands on the error path after the block.
    missingId: {
      id = R.id.allDayContainer;
      // findChildViewById searches the root's descendants for the id and returns null when no view
      // has it.
      LinearLayout allDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (allDayContainer == null) {
        break missingId;
      }

      id = R.id.allDaySwitch;
      SwitchCompat allDaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (allDaySwitch == null) {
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

      // No lookup and no null check here: the root itself serves as this field, relying on the
      // cast to LinearLayout.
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

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // bound by ToolbarDefaultBinding.bind on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any failure in this call happens before typeSpinner
      // and who are searched for.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.typeSpinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.who;
      TextView who = ViewBindings.findChildViewById(rootView, id);
      if (who == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; rootView is passed twice, once as the root
      // and once as rootCreateRequest.
      return new ActivityCreateRequestBinding((LinearLayout) rootView, allDayContainer, allDaySwitch,
          date, daysInAdvance, employeePickerContainer, endDate, endTime, lottieLoading, message,
          paidHoursContainer, paidHoursText, partialDayContainer, rootCreateRequest, rootScrollView,
          startDate, startTime, timeOffBalance, timeOffBalanceContainer, timeOffBalanceRow,
          timeOffHeader, timeOffHeaderRow, timeOffOtherPendingRequests,
          timeOffOtherPendingRequestsRow, timeOffOtherRemainingBalance,
          timeOffOtherRemainingBalanceRow, timeOffThisRequest, timeOffThisRequestRow,
          binding_toolbar, typeSpinner, who);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry, so
    // the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a mismatch between layout and binding stops the caller
    // at bind time with the missing view's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
