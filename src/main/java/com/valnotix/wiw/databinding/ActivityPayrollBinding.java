/*
 * Binds the activity_payroll layout, whose root is a LinearLayout. It exposes the FrameLayout with
 * id fragment_payroll_container and the toolbar view wrapped in its own ToolbarDefaultBinding.
 * inflate builds the tree and hands it to bind. bind looks up both children in order, passes the
 * toolbar view to ToolbarDefaultBinding.bind, and throws if either child is absent.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityPayrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentPayrollContainer;

  @NonNull
  public final ToolbarDefaultBinding toolbarPayroll;

  private ActivityPayrollBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentPayrollContainer,
      @NonNull ToolbarDefaultBinding toolbarPayroll) {
    this.rootView = rootView;
    this.fragmentPayrollContainer = fragmentPayrollContainer;
    this.toolbarPayroll = toolbarPayroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payroll, parent, false);
    // attachToParent true requires a non-null parent. inflate(inflater) passes false, so its null
    // parent is never dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_payroll_container;
      FrameLayout fragmentPayrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPayrollContainer == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that a later failure reports this id and not the
      // frame's. For example, with the frame present and the toolbar absent, the exception names
      // toolbar_payroll.
      id = R.id.toolbar_payroll;
      View toolbarPayroll = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayroll == null) {
        break missingId;
      }
      // The nested binding is created only after the lookup returned a view, so
      // ToolbarDefaultBinding.bind is not handed null from here.
      ToolbarDefaultBinding binding_toolbarPayroll = ToolbarDefaultBinding.bind(toolbarPayroll);

      return new ActivityPayrollBinding((LinearLayout) rootView, fragmentPayrollContainer,
          binding_toolbarPayroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends with the full resource
    // name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
