/*
 * Holds typed references to the views of the error_workchat_unavailable layout, whose root is a
 * ScrollView with one required refresh button. Either inflate method builds the view tree and
 * passes it to bind. bind looks up the button, throws if it is absent, and otherwise wraps the
 * root and the button in a new instance.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ErrorWorkchatUnavailableBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button workchatUnavailableRefreshButton;

  /**
   * Private, so instances come only from bind, after the button reference has been checked to be
   * non-null.
   */
  private ErrorWorkchatUnavailableBinding(@NonNull ScrollView rootView,
      @NonNull Button workchatUnavailableRefreshButton) {
    this.rootView = rootView;
    this.workchatUnavailableRefreshButton = workchatUnavailableRefreshButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorWorkchatUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorWorkchatUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view, which bind expects. A
    // given parent still supplies layout params, and attaching is done by hand below. With
    // attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.error_workchat_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorWorkchatUnavailableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by the id last looked up.
    int id;
    missingId: {
      id = R.id.workchat_unavailable_refresh_button;
      Button workchatUnavailableRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (workchatUnavailableRefreshButton == null) {
        break missingId;
      }

      return new ErrorWorkchatUnavailableBinding((ScrollView) rootView,
          workchatUnavailableRefreshButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
