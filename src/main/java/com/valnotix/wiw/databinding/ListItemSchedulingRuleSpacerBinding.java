/*
 * Wraps the root view of the list_item_scheduling_rule_spacer layout, which exposes no named child
 * views. inflate builds the view from the layout and passes it to bind, which checks it for null
 * and wraps it for getRoot.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class ListItemSchedulingRuleSpacerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListItemSchedulingRuleSpacerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSchedulingRuleSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSchedulingRuleSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_scheduling_rule_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSchedulingRuleSpacerBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming the parameter, instead of creating
    // a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemSchedulingRuleSpacerBinding(rootView);
  }
}
