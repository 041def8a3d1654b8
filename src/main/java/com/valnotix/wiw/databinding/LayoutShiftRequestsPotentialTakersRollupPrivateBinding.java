/*
 * Gives typed access to the layout_shift_requests_potential_takers_rollup_private layout, a
 * LinearLayout root with one required text view, privacyEnabledEligibleEmployeesCount; inflate
 * builds the views and hands the root to bind, which looks up that text view and stores both in
 * final fields.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftRequestsPotentialTakersRollupPrivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView privacyEnabledEligibleEmployeesCount;

  private LayoutShiftRequestsPotentialTakersRollupPrivateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView privacyEnabledEligibleEmployeesCount) {
    this.rootView = rootView;
    this.privacyEnabledEligibleEmployeesCount = privacyEnabledEligibleEmployeesCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftRequestsPotentialTakersRollupPrivateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftRequestsPotentialTakersRollupPrivateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to addView, which needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shift_requests_potential_takers_rollup_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftRequestsPotentialTakersRollupPrivateBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break here always means privacyEnabledEligibleEmployeesCount was not
    // found under the root, and id still holds its id for the message.
    missingId: {
      id = R.id.privacyEnabledEligibleEmployeesCount;
      AppCompatTextView privacyEnabledEligibleEmployeesCount = ViewBindings.findChildViewById(rootView, id);
      if (privacyEnabledEligibleEmployeesCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutShiftRequestsPotentialTakersRollupPrivateBinding((LinearLayout) rootView,
          privacyEnabledEligibleEmployeesCount);
    }
    // getResourceName converts the id to its resource name, which the thrown NullPointerException
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
