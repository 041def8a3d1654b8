/*
 * Gives typed access to the views of the paycheck summary layout, so screen code touches them
 * through fields instead of repeated id lookups. Either inflate method builds the view tree and
 * hands its root to bind, or bind can be called directly on a tree that is already inflated. bind
 * looks up every required child by id in a fixed order, wraps the included sub-layouts in their
 * own binding objects, and throws at the first missing view. The result holds only final
 * references, so it reflects the tree exactly as it was when bound.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.R;

public final class FragmentPaycheckSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootCurrentPayPeriod, because bind casts the one
   * root view for both fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  /**
   * Not a view but a nested binding, built by passing the included layout's root view to that
   * layout's own bind.
   */
  @NonNull
  public final LayoutPaycheckSummaryBinding layoutPaycheckSummary;

  @NonNull
  public final LayoutPaycheckPendingBinding layoutPendingPaycheckAlert;

  @NonNull
  public final TextView netPayHeaderLabel;

  @NonNull
  public final TextView netPayHeaderValue;

  @NonNull
  public final TextView nonRegularPaystubMessage;

  @NonNull
  public final RelativeLayout paystubBtn;

  @NonNull
  public final LottieAnimationView paystubLoadingLottie;

  @NonNull
  public final TextView paystubText;

  @NonNull
  public final TextView pendingPaystubMessage;

  /**
   * Not found by id: bind fills it with the root view itself, so it duplicates rootView under a
   * second name.
   */
  @NonNull
  public final LinearLayout rootCurrentPayPeriod;

  @NonNull
  public final ImageView scheduleIcon;

  @NonNull
  public final RelativeLayout timesheetBtn;

  @NonNull
  public final ImageView timesheetIcon;

  @NonNull
  public final TextView timesheetText;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so bind is the only way to get an instance, and every field is set from a lookup that
   * already passed its null check.
   */
  private FragmentPaycheckSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonsContainer,
      @NonNull LayoutPaycheckSummaryBinding layoutPaycheckSummary,
      @NonNull LayoutPaycheckPendingBinding layoutPendingPaycheckAlert,
      @NonNull TextView netPayHeaderLabel, @NonNull TextView netPayHeaderValue,
      @NonNull TextView nonRegularPaystubMessage, @NonNull RelativeLayout paystubBtn,
      @NonNull LottieAnimationView paystubLoadingLottie, @NonNull TextView paystubText,
      @NonNull TextView pendingPaystubMessage, @NonNull LinearLayout rootCurrentPayPeriod,
      @NonNull ImageView scheduleIcon, @NonNull RelativeLayout timesheetBtn,
      @NonNull ImageView timesheetIcon, @NonNull TextView timesheetText,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.layoutPaycheckSummary = layoutPaycheckSummary;
    this.layoutPendingPaycheckAlert = layoutPendingPaycheckAlert;
    this.netPayHeaderLabel = netPayHeaderLabel;
    this.netPayHeaderValue = netPayHeaderValue;
    this.nonRegularPaystubMessage = nonRegularPaystubMessage;
    this.paystubBtn = paystubBtn;
    this.paystubLoadingLottie = paystubLoadingLottie;
    this.paystubText = paystubText;
    this.pendingPaystubMessage = pendingPaystubMessage;
    this.rootCurrentPayPeriod = rootCurrentPayPeriod;
    this.scheduleIcon = scheduleIcon;
    this.timesheetBtn = timesheetBtn;
    this.timesheetIcon = timesheetIcon;
    this.timesheetText = timesheetText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaycheckSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaycheckSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params;
    // attaching is done by hand with addView, and when attachToParent is true, parent must not be
    // null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_paycheck_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaycheckSummaryBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any break leaves this labeled block early, skips the return and falls through to the
    // exception below.
    missingId: {
      id = R.id.buttonsContainer;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.layoutPaycheckSummary;
      View layoutPaycheckSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaycheckSummary == null) {
        break missingId;
      }
      LayoutPaycheckSummaryBinding bindingLayoutPaycheckSummary = LayoutPaycheckSummaryBinding.bind(layoutPaycheckSummary);

      id = R.id.layoutPendingPaycheckAlert;
      View layoutPendingPaycheckAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutPendingPaycheckAlert == null) {
        break missingId;
      }
      LayoutPaycheckPendingBinding bindingLayoutPendingPaycheckAlert = LayoutPaycheckPendingBinding.bind(layoutPendingPaycheckAlert);

      id = R.id.netPayHeaderLabel;
      TextView netPayHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (netPayHeaderLabel == null) {
        break missingId;
      }

      id = R.id.netPayHeaderValue;
      TextView netPayHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (netPayHeaderValue == null) {
        break missingId;
      }

      id = R.id.nonRegularPaystubMessage;
      TextView nonRegularPaystubMessage = ViewBindings.findChildViewById(rootView, id);
      if (nonRegularPaystubMessage == null) {
        break missingId;
      }

      id = R.id.paystubBtn;
      RelativeLayout paystubBtn = ViewBindings.findChildViewById(rootView, id);
      if (paystubBtn == null) {
        break missingId;
      }

      id = R.id.paystubLoadingLottie;
      LottieAnimationView paystubLoadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (paystubLoadingLottie == null) {
        break missingId;
      }

      id = R.id.paystubText;
      TextView paystubText = ViewBindings.findChildViewById(rootView, id);
      if (paystubText == null) {
        break missingId;
      }

      id = R.id.pendingPaystubMessage;
      TextView pendingPaystubMessage = ViewBindings.findChildViewById(rootView, id);
      if (pendingPaystubMessage == null) {
        break missingId;
      }

      // Casts without an id check; if the layout's root is not a LinearLayout, this throws
      // ClassCastException instead of the missing-view error.
      LinearLayout rootCurrentPayPeriod = (LinearLayout) rootView;

      id = R.id.scheduleIcon;
      ImageView scheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleIcon == null) {
        break missingId;
      }

      id = R.id.timesheetBtn;
      RelativeLayout timesheetBtn = ViewBindings.findChildViewById(rootView, id);
      if (timesheetBtn == null) {
        break missingId;
      }

      id = R.id.timesheetIcon;
      ImageView timesheetIcon = ViewBindings.findChildViewById(rootView, id);
      if (timesheetIcon == null) {
        break missingId;
      }

      id = R.id.timesheetText;
      TextView timesheetText = ViewBindings.findChildViewById(rootView, id);
      if (timesheetText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding bindingToolbar = ToolbarDefaultBinding.bind(toolbar);

      return new FragmentPaycheckSummaryBinding((LinearLayout) rootView, buttonsContainer,
          bindingLayoutPaycheckSummary, bindingLayoutPendingPaycheckAlert, netPayHeaderLabel,
          netPayHeaderValue, nonRegularPaystubMessage, paystubBtn, paystubLoadingLottie,
          paystubText, pendingPaystubMessage, rootCurrentPayPeriod, scheduleIcon,
          timesheetBtn, timesheetIcon, timesheetText, bindingToolbar);
    }
    // Turns the numeric id into its full resource name, so for a missing timesheetIcon the message
    // names timesheetIcon's resource entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
