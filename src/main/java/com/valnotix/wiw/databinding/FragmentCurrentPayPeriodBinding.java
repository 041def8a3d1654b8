/*
 * Binds the current pay period screen, a LinearLayout root, to typed references. Three included
 * layouts and the toolbar come back as nested bindings. The date range text and the schedule and
 * timesheet buttons, with their icons and labels, are plain views. bind resolves each id in
 * sequence and either returns a complete binding or throws, naming the first id it could not find.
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

public final class FragmentCurrentPayPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCurrentEarningsBinding layoutCurrentEarnings;

  @NonNull
  public final LayoutPaycheckPendingBinding layoutPreviewAlert;

  @NonNull
  public final LayoutRemainingBinding layoutRemaining;

  @NonNull
  public final TextView payPeriodDateRange;

  /**
   * Refers to the same LinearLayout object as rootView; both are set from the view passed to bind.
   */
  @NonNull
  public final LinearLayout rootCurrentPayPeriod;

  @NonNull
  public final RelativeLayout scheduleBtn;

  @NonNull
  public final ImageView scheduleIcon;

  @NonNull
  public final TextView scheduleText;

  @NonNull
  public final RelativeLayout timesheetBtn;

  @NonNull
  public final ImageView timesheetIcon;

  @NonNull
  public final TextView timesheetText;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private FragmentCurrentPayPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCurrentEarningsBinding layoutCurrentEarnings,
      @NonNull LayoutPaycheckPendingBinding layoutPreviewAlert,
      @NonNull LayoutRemainingBinding layoutRemaining, @NonNull TextView payPeriodDateRange,
      @NonNull LinearLayout rootCurrentPayPeriod, @NonNull RelativeLayout scheduleBtn,
      @NonNull ImageView scheduleIcon, @NonNull TextView scheduleText,
      @NonNull RelativeLayout timesheetBtn, @NonNull ImageView timesheetIcon,
      @NonNull TextView timesheetText, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.layoutCurrentEarnings = layoutCurrentEarnings;
    this.layoutPreviewAlert = layoutPreviewAlert;
    this.layoutRemaining = layoutRemaining;
    this.payPeriodDateRange = payPeriodDateRange;
    this.rootCurrentPayPeriod = rootCurrentPayPeriod;
    this.scheduleBtn = scheduleBtn;
    this.scheduleIcon = scheduleIcon;
    this.scheduleText = scheduleText;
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
  public static FragmentCurrentPayPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentPayPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_current_pay_period, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentPayPeriodBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Ids are checked in the order written, with id updated first. A missing layoutRemaining stops
    // the search before payPeriodDateRange is looked up, and layoutRemaining is the id named.
    missingId: {
      id = R.id.layoutCurrentEarnings;
      // Looked up as a plain View so that a missing include reaches the same break as other ids;
      // it is wrapped below.
      View layoutCurrentEarnings = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentEarnings == null) {
        break missingId;
      }
      // The nested bind runs at once, before later ids are checked. Its result replaces the raw
      // view in what the constructor receives.
      LayoutCurrentEarningsBinding binding_layoutCurrentEarnings = LayoutCurrentEarningsBinding.bind(layoutCurrentEarnings);

      id = R.id.layoutPreviewAlert;
      View layoutPreviewAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewAlert == null) {
        break missingId;
      }
      // The view found under layoutPreviewAlert is wrapped in a LayoutPaycheckPendingBinding, so
      // the field name and its binding class differ.
      LayoutPaycheckPendingBinding binding_layoutPreviewAlert = LayoutPaycheckPendingBinding.bind(layoutPreviewAlert);

      id = R.id.layoutRemaining;
      View layoutRemaining = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemaining == null) {
        break missingId;
      }
      LayoutRemainingBinding binding_layoutRemaining = LayoutRemainingBinding.bind(layoutRemaining);

      id = R.id.payPeriodDateRange;
      TextView payPeriodDateRange = ViewBindings.findChildViewById(rootView, id);
      if (payPeriodDateRange == null) {
        break missingId;
      }

      // The root's own id is not searched for, since findChildViewById looks only among
      // descendants. The root itself is cast and reused, with no null check needed.
      LinearLayout rootCurrentPayPeriod = (LinearLayout) rootView;

      id = R.id.scheduleBtn;
      RelativeLayout scheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBtn == null) {
        break missingId;
      }

      id = R.id.scheduleIcon;
      ImageView scheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleIcon == null) {
        break missingId;
      }

      id = R.id.scheduleText;
      TextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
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

      // The toolbar include is resolved last, so a layout missing both the toolbar and a schedule
      // view reports the schedule view.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // rootView is cast a second time here. Both casts refer to the same object, which becomes
      // getRoot's value and the rootCurrentPayPeriod field.
      return new FragmentCurrentPayPeriodBinding((LinearLayout) rootView,
          binding_layoutCurrentEarnings, binding_layoutPreviewAlert, binding_layoutRemaining,
          payPeriodDateRange, rootCurrentPayPeriod, scheduleBtn, scheduleIcon, scheduleText,
          timesheetBtn, timesheetIcon, timesheetText, binding_toolbar);
    }
    // Only reachable by a break, so id is always the last assigned, unfound one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
