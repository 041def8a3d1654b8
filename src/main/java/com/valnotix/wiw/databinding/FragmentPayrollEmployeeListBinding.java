/*
 * Binds the employee list layout of payroll to typed fields: a progress bar and a RecyclerView
 * under a FrameLayout root. inflate creates the tree without attaching it, adds it to the parent
 * only when asked, and then calls bind. bind finds both children by id and throws
 * NullPointerException naming the first one that is missing.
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

public final class FragmentPayrollEmployeeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar payrollEmployeeListProgress;

  @NonNull
  public final RecyclerView payrollEmployeeListRecyclerview;

  private FragmentPayrollEmployeeListBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar payrollEmployeeListProgress,
      @NonNull RecyclerView payrollEmployeeListRecyclerview) {
    this.rootView = rootView;
    this.payrollEmployeeListProgress = payrollEmployeeListProgress;
    this.payrollEmployeeListRecyclerview = payrollEmployeeListRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayrollEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayrollEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payroll_employee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayrollEmployeeListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error message after a break names the view
    // that was absent.
    int id;
    missingId: {
      id = R.id.payroll_employee_list_progress;
      ProgressBar payrollEmployeeListProgress = ViewBindings.findChildViewById(rootView, id);
      if (payrollEmployeeListProgress == null) {
        break missingId;
      }

      id = R.id.payroll_employee_list_recyclerview;
      RecyclerView payrollEmployeeListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (payrollEmployeeListRecyclerview == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, which throws ClassCastException if the layout's root has a
      // different type.
      return new FragmentPayrollEmployeeListBinding((FrameLayout) rootView,
          payrollEmployeeListProgress, payrollEmployeeListRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
