/*
 * Binds the current pay period card: a ConstraintLayout root holding a header, a chevron image, a
 * view-timesheet text and a numbers container. That container area includes hours worked and net
 * pay text views, each with its own container. Callers set texts and handlers through the exposed
 * final fields; the binding itself holds no listeners or data. Both inflate overloads end in bind.
 * bind returns a binding only when all eight children are found, and otherwise throws naming the
 * first absent id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutCurrentPayPeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView headerCurrentPayPeriod;

  @NonNull
  public final TextView hoursWorked;

  @NonNull
  public final ConstraintLayout hoursWorkedContainer;

  @NonNull
  public final TextView netPay;

  @NonNull
  public final ConstraintLayout netPayContainer;

  /**
   * The hours and net pay containers and texts are looked up from the card root, not from this
   * view, so they only need to sit somewhere under the root.
   */
  @NonNull
  public final ConstraintLayout numbersParentContainer;

  @NonNull
  public final TextView viewTimesheetBtn;

  private LayoutCurrentPayPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull TextView headerCurrentPayPeriod,
      @NonNull TextView hoursWorked, @NonNull ConstraintLayout hoursWorkedContainer,
      @NonNull TextView netPay, @NonNull ConstraintLayout netPayContainer,
      @NonNull ConstraintLayout numbersParentContainer, @NonNull TextView viewTimesheetBtn) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.headerCurrentPayPeriod = headerCurrentPayPeriod;
    this.hoursWorked = hoursWorked;
    this.hoursWorkedContainer = hoursWorkedContainer;
    this.netPay = netPay;
    this.netPayContainer = netPayContainer;
    this.numbersParentContainer = numbersParentContainer;
    this.viewTimesheetBtn = viewTimesheetBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrentPayPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrentPayPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching so it returns the card root; when attachToParent is
    // true the card is added afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_current_pay_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrentPayPeriodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Checks run chevron, headerCurrentPayPeriod, hoursWorked, hoursWorkedContainer, netPay,
    // netPayContainer, numbersParentContainer, then viewTimesheetBtn. If netPay and
    // viewTimesheetBtn were both missing, the break at netPay would end the search after four
    // successful lookups, so only netPay would be named in the exception.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.headerCurrentPayPeriod;
      TextView headerCurrentPayPeriod = ViewBindings.findChildViewById(rootView, id);
      if (headerCurrentPayPeriod == null) {
        break missingId;
      }

      id = R.id.hoursWorked;
      TextView hoursWorked = ViewBindings.findChildViewById(rootView, id);
      if (hoursWorked == null) {
        break missingId;
      }

      id = R.id.hoursWorkedContainer;
      ConstraintLayout hoursWorkedContainer = ViewBindings.findChildViewById(rootView, id);
      if (hoursWorkedContainer == null) {
        break missingId;
      }

      id = R.id.netPay;
      TextView netPay = ViewBindings.findChildViewById(rootView, id);
      if (netPay == null) {
        break missingId;
      }

      id = R.id.netPayContainer;
      ConstraintLayout netPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (netPayContainer == null) {
        break missingId;
      }

      id = R.id.numbersParentContainer;
      ConstraintLayout numbersParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (numbersParentContainer == null) {
        break missingId;
      }

      id = R.id.viewTimesheetBtn;
      TextView viewTimesheetBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewTimesheetBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; getRoot returns this same instance.
      return new LayoutCurrentPayPeriodBinding((ConstraintLayout) rootView, chevron,
          headerCurrentPayPeriod, hoursWorked, hoursWorkedContainer, netPay, netPayContainer,
          numbersParentContainer, viewTimesheetBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
