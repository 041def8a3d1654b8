/*
 * Gives typed access to the card_onboarding layout: a message TextView and four LinearLayout
 * sections, each found by id. inflate turns the layout resource into views and passes the root to
 * bind. bind checks every required child in a fixed order and builds the instance only when all
 * are present. The root must be a RelativeLayout because bind casts it for both rootView and
 * rootCardOnboarding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class CardOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout employees;

  @NonNull
  public final TextView onboardingMessage;

  @NonNull
  public final LinearLayout payroll;

  @NonNull
  public final LinearLayout positions;

  @NonNull
  public final RelativeLayout rootCardOnboarding;

  @NonNull
  public final LinearLayout shifts;

  private CardOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout employees, @NonNull TextView onboardingMessage,
      @NonNull LinearLayout payroll, @NonNull LinearLayout positions,
      @NonNull RelativeLayout rootCardOnboarding, @NonNull LinearLayout shifts) {
    this.rootView = rootView;
    this.employees = employees;
    this.onboardingMessage = onboardingMessage;
    this.payroll = payroll;
    this.positions = positions;
    this.rootCardOnboarding = rootCardOnboarding;
    this.shifts = shifts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to produce params from,
    // so they are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run employees, onboardingMessage, payroll, positions, shifts. If payroll and shifts
    // are both missing, only payroll is reported, because the first break ends the search.
    missingId: {
      id = R.id.employees;
      LinearLayout employees = ViewBindings.findChildViewById(rootView, id);
      if (employees == null) {
        break missingId;
      }

      id = R.id.onboardingMessage;
      TextView onboardingMessage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingMessage == null) {
        break missingId;
      }

      id = R.id.payroll;
      LinearLayout payroll = ViewBindings.findChildViewById(rootView, id);
      if (payroll == null) {
        break missingId;
      }

      id = R.id.positions;
      LinearLayout positions = ViewBindings.findChildViewById(rootView, id);
      if (positions == null) {
        break missingId;
      }

      // The cast happens before shifts is checked, so a root of another type throws
      // ClassCastException here even when shifts is also missing.
      RelativeLayout rootCardOnboarding = (RelativeLayout) rootView;

      id = R.id.shifts;
      LinearLayout shifts = ViewBindings.findChildViewById(rootView, id);
      if (shifts == null) {
        break missingId;
      }

      return new CardOnboardingBinding((RelativeLayout) rootView, employees, onboardingMessage,
          payroll, positions, rootCardOnboarding, shifts);
    }
    // getResourceName returns the package:type/entry form, so a missing shifts view is reported
    // with a name ending in :id/shifts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
