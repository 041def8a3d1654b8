/*
 * Binds the R.layout.activity_no_network layout, whose only required child is a toolbar wrapped as
 * a ToolbarNoBackButtonBinding. inflate creates the view tree and passes its root to bind, which
 * throws a NullPointerException naming R.id.toolbar_no_network if that view is absent, and a
 * ClassCastException if the root is not a LinearLayout.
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

/**
 * A view binding for activity_no_network.xml
 */
public final class ActivityNoNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view: its fields, not this class, give access to the toolbar's
   * children.
   */
  @NonNull
  public final ToolbarNoBackButtonBinding toolbarNoNetwork;

  /**
   * Private, so instances come only from bind, after the toolbar lookup succeeded.
   */
  private ActivityNoNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarNoBackButtonBinding toolbarNoNetwork) {
    this.rootView = rootView;
    this.toolbarNoNetwork = toolbarNoNetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent. A true
    // attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_no_network;
      // This is the only id looked up, so it is the only one that can appear in the missing-view
      // message.
      View toolbarNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNoNetwork == null) {
        break missingId;
      }
      ToolbarNoBackButtonBinding binding_toolbarNoNetwork = ToolbarNoBackButtonBinding.bind(toolbarNoNetwork);

      // The cast runs after the toolbar was bound, so a wrong root type is reported only when the
      // toolbar exists.
      return new ActivityNoNetworkBinding((LinearLayout) rootView, binding_toolbarNoNetwork);
    }
    // Converts the failed id into its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
