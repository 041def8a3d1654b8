/*
 * Wraps a layout with no named children, so the binding holds only its RelativeLayout root.
 * inflate creates the tree and passes it to bind, which performs no child lookups and so cannot
 * fail for a missing view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class ViewRequestsLoadOlderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewRequestsLoadOlderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRequestsLoadOlderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRequestsLoadOlderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_requests_load_older, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRequestsLoadOlderBinding bind(@NonNull View rootView) {
    // With no children to check, this null test is the only guard; a null root throws with the
    // message rootView instead of producing a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ViewRequestsLoadOlderBinding((RelativeLayout) rootView);
  }
}
