/*
 * Gives typed access to the activity_web_view layout: a LinearLayout root that holds a toolbar and
 * a FrameLayout container. The inflate methods only inflate the layout, optionally attach it to a
 * non-null parent, and pass the root to bind. bind looks up the toolbar first and the container
 * second, and returns a binding only when both exist. Otherwise it throws an exception that names
 * the first missing ID.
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

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the toolbar, so its inner views are reached through this object instead of
   * by fresh lookups.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarWebView;

  @NonNull
  public final FrameLayout webViewContainer;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarDefaultBinding toolbarWebView, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.toolbarWebView = toolbarWebView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done below and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each search so that, after a break, it holds the ID that failed. If
    // web_view_container is absent, for example, the exception names that ID.
    missingId: {
      id = R.id.toolbar_web_view;
      View toolbarWebView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWebView == null) {
        break missingId;
      }
      // Wrapping happens before the container lookup, so a missing container is reported only
      // after the toolbar binding has been built.
      ToolbarDefaultBinding binding_toolbarWebView = ToolbarDefaultBinding.bind(toolbarWebView);

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityWebViewBinding((LinearLayout) rootView, binding_toolbarWebView,
          webViewContainer);
    }
    // The numeric ID is turned into its full package:id/name form so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
