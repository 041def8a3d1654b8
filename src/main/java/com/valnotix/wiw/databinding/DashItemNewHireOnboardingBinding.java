/*
 * Binds dash_item_new_hire_onboarding, whose only required child is a LinearLayout with the
 * payroll ID; the root RelativeLayout is exposed twice, as rootView through getRoot and as
 * rootCardOnboarding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class DashItemNewHireOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout payroll;

  /**
   * Always the same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout rootCardOnboarding;

  private DashItemNewHireOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout payroll, @NonNull RelativeLayout rootCardOnboarding) {
    this.rootView = rootView;
    this.payroll = payroll;
    this.rootCardOnboarding = rootCardOnboarding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashItemNewHireOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashItemNewHireOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; attaching is done separately and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dash_item_new_hire_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashItemNewHireOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, payroll is the only ID this block can report as missing.
    missingId: {
      id = R.id.payroll;
      LinearLayout payroll = ViewBindings.findChildViewById(rootView, id);
      if (payroll == null) {
        break missingId;
      }

      // The cast happens after payroll is found, so a non-RelativeLayout root throws
      // ClassCastException rather than the missing-view exception.
      RelativeLayout rootCardOnboarding = (RelativeLayout) rootView;

      return new DashItemNewHireOnboardingBinding((RelativeLayout) rootView, payroll,
          rootCardOnboarding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
