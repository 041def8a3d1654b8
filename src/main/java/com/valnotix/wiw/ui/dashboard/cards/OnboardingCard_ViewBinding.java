/*
 * Binds an OnboardingCard's four View fields to children found by id, and nulls them on unbind. A
 * missing id makes findRequiredView throw. Building it with only the card searches the card's own
 * hierarchy. A second unbind throws IllegalStateException because the stored target has already
 * been cleared.
 */
package com.valnotix.wiw.ui.dashboard.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class OnboardingCard_ViewBinding implements Unbinder {
  private OnboardingCard target;

  public OnboardingCard_ViewBinding(OnboardingCard target) {
    this(target, target);
  }

  public OnboardingCard_ViewBinding(OnboardingCard target, View source) {
    this.target = target;

    // None of the four lookups is cast, so any View class satisfies them.
    target.positions = Utils.findRequiredView(source, R.id.positions, "field 'positions'");
    target.employees = Utils.findRequiredView(source, R.id.employees, "field 'employees'");
    target.shifts = Utils.findRequiredView(source, R.id.shifts, "field 'shifts'");
    target.root = Utils.findRequiredView(source, R.id.root_card_onboarding, "field 'root'");
  }

  @Override
  public void unbind() {
    OnboardingCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positions = null;
    target.employees = null;
    target.shifts = null;
    target.root = null;
  }
}
