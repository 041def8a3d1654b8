/*
 * Binds the account switcher list item layout: a RelativeLayout root with five required children,
 * namely two text views, a leave-workplace button, a details container and a logo image. inflate
 * loads R.layout.list_item_account_switcher and hands the root to bind. bind finds each child by
 * its snake_case id in field order and throws on the first one that is missing. Otherwise it
 * returns an immutable binding whose public fields give direct access to the views.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemAccountSwitcherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountDetails;

  @NonNull
  public final TextView accountName;

  /**
   * Typed as AppCompatButton, so the view with id button_leave_workplace must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton buttonLeaveWorkplace;

  @NonNull
  public final LinearLayout layoutWorkplaceDetails;

  @NonNull
  public final ImageView logo;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private ListItemAccountSwitcherBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountDetails, @NonNull TextView accountName,
      @NonNull AppCompatButton buttonLeaveWorkplace, @NonNull LinearLayout layoutWorkplaceDetails,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.accountDetails = accountDetails;
    this.accountName = accountName;
    this.buttonLeaveWorkplace = buttonLeaveWorkplace;
    this.layoutWorkplaceDetails = layoutWorkplaceDetails;
    this.logo = logo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAccountSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAccountSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout params here; attaching is done explicitly by addView.
    View root = inflater.inflate(R.layout.list_item_account_switcher, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAccountSwitcherBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The ids are snake_case while the fields are camel case; for example, account_details fills
    // accountDetails. Only the first missing id, in this order, is reported.
    missingId: {
      id = R.id.account_details;
      TextView accountDetails = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.button_leave_workplace;
      AppCompatButton buttonLeaveWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeaveWorkplace == null) {
        break missingId;
      }

      id = R.id.layout_workplace_details;
      LinearLayout layoutWorkplaceDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkplaceDetails == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new ListItemAccountSwitcherBinding((RelativeLayout) rootView, accountDetails,
          accountName, buttonLeaveWorkplace, layoutWorkplaceDetails, logo);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
