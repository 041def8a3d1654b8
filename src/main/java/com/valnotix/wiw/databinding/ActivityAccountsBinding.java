/*
 * Binds the accounts layout, whose RelativeLayout root holds one required FrameLayout child
 * exposed as activityAccountsFragments. inflate builds the layout and delegates to bind, which
 * throws if that child is absent and otherwise returns a binding with both views set.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityAccountsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the ID activity_accounts_fragments, the underscore form of this field's name.
   */
  @NonNull
  public final FrameLayout activityAccountsFragments;

  private ActivityAccountsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityAccountsFragments) {
    this.rootView = rootView;
    this.activityAccountsFragments = activityAccountsFragments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's root. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID kept in id.
    int id;
    missingId: {
      // With a single lookup, a break can only mean this FrameLayout was not found, so the message
      // below always names it.
      id = R.id.activity_accounts_fragments;
      FrameLayout activityAccountsFragments = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountsFragments == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityAccountsBinding((RelativeLayout) rootView, activityAccountsFragments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
