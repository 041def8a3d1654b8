/*
 * Binds the list_item_scheduling_rule_user_header layout, whose root view is itself the single
 * TextView callers write to. inflate builds the view and bind checks it for null, casts it and
 * stores it twice, as root and as userHeader.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class ListItemSchedulingRuleUserHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView userHeader;

  private ListItemSchedulingRuleUserHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView userHeader) {
    this.rootView = rootView;
    this.userHeader = userHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSchedulingRuleUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSchedulingRuleUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_scheduling_rule_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSchedulingRuleUserHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root is cast directly, so a root of any other type throws
    // ClassCastException, and userHeader and getRoot return the same object.
    TextView userHeader = (TextView) rootView;

    return new ListItemSchedulingRuleUserHeaderBinding((TextView) rootView, userHeader);
  }
}
