/*
 * Wraps the shift-break form layout. inflate builds the view tree, and bind looks up the four
 * InputFieldWithHeaderView fields and the included toolbar by id, throwing as soon as one is
 * absent. Because the private constructor is reached only from bind, every public field is
 * non-null once a binding exists.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.InputFieldWithHeaderView;

/**
 * Binds R.layout.activity_create_update_shift_break: the ConstraintLayout root and the views its callers use.
 */
public final class ActivityCreateUpdateShiftBreakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputFieldWithHeaderView breakEndTimeLayout;

  @NonNull
  public final InputFieldWithHeaderView breakLengthLayout;

  @NonNull
  public final InputFieldWithHeaderView breakStartTimeLayout;

  @NonNull
  public final InputFieldWithHeaderView breakTypeLayout;

  /**
   * Holds the binding for the included toolbar layout, built from the view with id toolbar rather
   * than that raw view.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityCreateUpdateShiftBreakBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputFieldWithHeaderView breakEndTimeLayout,
      @NonNull InputFieldWithHeaderView breakLengthLayout,
      @NonNull InputFieldWithHeaderView breakStartTimeLayout,
      @NonNull InputFieldWithHeaderView breakTypeLayout,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.breakEndTimeLayout = breakEndTimeLayout;
    this.breakLengthLayout = breakLengthLayout;
    this.breakStartTimeLayout = breakStartTimeLayout;
    this.breakTypeLayout = breakTypeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateUpdateShiftBreakBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateUpdateShiftBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then adds the root by hand. The parent is still
    // passed so the root receives matching LayoutParams. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_create_update_shift_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateUpdateShiftBreakBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in this order, so if several views are missing, the error names
      // break_end_time_layout first.
      id = R.id.break_end_time_layout;
      InputFieldWithHeaderView breakEndTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakEndTimeLayout == null) {
        break missingId;
      }

      id = R.id.breakLengthLayout;
      InputFieldWithHeaderView breakLengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakLengthLayout == null) {
        break missingId;
      }

      id = R.id.breakStartTimeLayout;
      InputFieldWithHeaderView breakStartTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakStartTimeLayout == null) {
        break missingId;
      }

      id = R.id.breakTypeLayout;
      InputFieldWithHeaderView breakTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakTypeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar id marks an included layout, so its root view is wrapped by
      // ToolbarDefaultBinding.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityCreateUpdateShiftBreakBinding((ConstraintLayout) rootView, breakEndTimeLayout, breakLengthLayout, breakStartTimeLayout, breakTypeLayout, binding_toolbar);
    }
    // Turns the failed id into its full resource name for the message. For example, when only
    // breakTypeLayout is missing, the message ends in id/breakTypeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
