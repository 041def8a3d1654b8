/*
 * Binds the payroll summary layout: a progress bar and a RecyclerView inside a FrameLayout root.
 * inflate builds the tree, attaches it only on request, and passes the root to bind. bind looks up
 * both children by id and throws NullPointerException, with the resource name of the first missing
 * id, when either is absent.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentPayrollSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar payrollSummaryProgress;

  @NonNull
  public final RecyclerView payrollSummaryRecyclerview;

  private FragmentPayrollSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar payrollSummaryProgress,
      @NonNull RecyclerView payrollSummaryRecyclerview) {
    this.rootView = rootView;
    this.payrollSummaryProgress = payrollSummaryProgress;
    this.payrollSummaryRecyclerview = payrollSummaryRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayrollSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayrollSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching happens through addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_payroll_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayrollSummaryBinding bind(@NonNull View rootView) {
    // Left holding the last id tried, which the error path turns into a readable name.
    int id;
    missingId: {
      id = R.id.payroll_summary_progress;
      ProgressBar payrollSummaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (payrollSummaryProgress == null) {
        break missingId;
      }

      id = R.id.payroll_summary_recyclerview;
      RecyclerView payrollSummaryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (payrollSummaryRecyclerview == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a different root type throws ClassCastException here.
      return new FragmentPayrollSummaryBinding((FrameLayout) rootView, payrollSummaryProgress,
          payrollSummaryRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
