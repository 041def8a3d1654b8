/*
 * Gives typed access to the activity_attendance_splash layout, whose two required children are
 * both included layouts exposed as nested bindings rather than as Views. bind looks up
 * splash_layout and then toolbar under the RelativeLayout root and binds each through its own
 * binding class. It throws a NullPointerException naming the id it cannot find.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityAttendanceSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the splash content's own binding; its views are reached through that object.
   */
  @NonNull
  public final LayoutAttendanceSplashBinding splashLayout;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityAttendanceSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutAttendanceSplashBinding splashLayout, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.splashLayout = splashLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attendance_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceSplashBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.splash_layout;
      View splashLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashLayout == null) {
        break missingId;
      }
      // The splash content is bound before toolbar is even looked up, so the work done in
      // LayoutAttendanceSplashBinding.bind happens before the toolbar check.
      LayoutAttendanceSplashBinding binding_splashLayout = LayoutAttendanceSplashBinding.bind(splashLayout);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new ActivityAttendanceSplashBinding((RelativeLayout) rootView, binding_splashLayout,
          binding_toolbar);
    }
    // Reached only after a break, with id left on whichever of splash_layout or toolbar was
    // missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
