/*
 * Binds a layout whose ConstraintLayout root holds a label and an included sub-layout that has its
 * own binding class. bind finds the label, then finds the included view by id and hands it to
 * LayoutShiftRequestsDropUserDetailsBinding.bind. The nested views are therefore reached through
 * the userDetailsLayout field rather than as direct fields here. The included view's own children
 * are validated by that nested bind, not by the checks in this file.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutOpenshiftAssignedEmployeeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView assignedEmployeeLabel;

  /**
   * Holds a binding object, not a view. Code that needs the inner widgets goes through this
   * field's own members.
   */
  @NonNull
  public final LayoutShiftRequestsDropUserDetailsBinding userDetailsLayout;

  private LayoutOpenshiftAssignedEmployeeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView assignedEmployeeLabel,
      @NonNull LayoutShiftRequestsDropUserDetailsBinding userDetailsLayout) {
    this.rootView = rootView;
    this.assignedEmployeeLabel = assignedEmployeeLabel;
    this.userDetailsLayout = userDetailsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenshiftAssignedEmployeeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenshiftAssignedEmployeeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The inflater never attaches the root, and addView
    // below does so only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_openshift_assigned_employee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenshiftAssignedEmployeeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.assignedEmployeeLabel;
      AppCompatTextView assignedEmployeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (assignedEmployeeLabel == null) {
        break missingId;
      }

      id = R.id.userDetailsLayout;
      // Kept as a plain View because only its presence is checked here. Its concrete type and
      // children are handled by the nested binding.
      View userDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsLayout == null) {
        break missingId;
      }
      // Runs only after the included view was found. Any exception from the nested bind propagates
      // as is, outside this block, so it is not turned into the missing-id message below.
      LayoutShiftRequestsDropUserDetailsBinding binding_userDetailsLayout = LayoutShiftRequestsDropUserDetailsBinding.bind(userDetailsLayout);

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new LayoutOpenshiftAssignedEmployeeLayoutBinding((ConstraintLayout) rootView,
          assignedEmployeeLabel, binding_userDetailsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
