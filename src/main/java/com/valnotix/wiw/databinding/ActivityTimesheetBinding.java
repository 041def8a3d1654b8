/*
 * Binds the activity_timesheet layout: a LinearLayout root holding a nested LinearLayout with the
 * ID activity_timesheet_root and an included toolbar. inflate creates the tree and passes it to
 * bind, which requires both children and throws a NullPointerException naming whichever is missing
 * first.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityTimesheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name, this is a descendant found by ID, not the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout activityTimesheetRoot;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityTimesheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityTimesheetRoot, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.activityTimesheetRoot = activityTimesheetRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred until after inflation, so the parent only supplies layout params;
    // with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.activity_timesheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimesheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The nested layout is checked before the toolbar, so if both are absent the error names
      // activity_timesheet_root.
      id = R.id.activity_timesheet_root;
      LinearLayout activityTimesheetRoot = ViewBindings.findChildViewById(rootView, id);
      if (activityTimesheetRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar view is wrapped in its own typed binding before the holder is built.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityTimesheetBinding((LinearLayout) rootView, activityTimesheetRoot,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
