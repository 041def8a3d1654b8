/*
 * Binds a layout with no tracked children, exposing only its RelativeLayout root. inflate loads
 * R.layout.list_item_absence_load_older, and bind null-checks the view and wraps it.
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

public final class ListItemAbsenceLoadOlderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ListItemAbsenceLoadOlderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAbsenceLoadOlderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller is left to add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAbsenceLoadOlderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_absence_load_older, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAbsenceLoadOlderBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so this check is the only early failure and it names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new ListItemAbsenceLoadOlderBinding((RelativeLayout) rootView);
  }
}
