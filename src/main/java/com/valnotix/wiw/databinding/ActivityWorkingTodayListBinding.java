/*
 * Binds the activity_working_today_list layout, a LinearLayout root holding a fragment container
 * and a toolbar. The inflate methods inflate the layout, attach it only on request, and delegate
 * to bind. bind finds the container first and the toolbar second, wraps the toolbar in its own
 * nested binding, and throws with the first missing ID's name if either is absent.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityWorkingTodayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentHost;

  /**
   * A nested binding rather than a View, giving access to the toolbar's own children.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityWorkingTodayListBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentHost, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.fragmentHost = fragmentHost;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkingTodayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkingTodayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_working_today_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkingTodayListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each lookup means a break leaves the failing ID in id. If fragmentHost is
    // missing, the toolbar is never searched, and the message names fragmentHost.
    missingId: {
      id = R.id.fragmentHost;
      FragmentContainerView fragmentHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its view has been found, so this call never receives
      // null.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityWorkingTodayListBinding((LinearLayout) rootView, fragmentHost,
          binding_toolbar);
    }
    // The message carries the package:id/name form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
