/*
 * Holds typed references to the environment debug layout, a `LinearLayout` root with these
 * children: labelled text fields separated by divider views, a `ListView`, a swipe-refresh
 * container and a toolbar. `inflate` builds the layout and passes its root to `bind`. `bind` looks
 * up each child by id below the root in a fixed order and stops at the first one missing, naming
 * its resource in the exception. The toolbar child is wrapped in its own nested binding; every
 * other child is stored as the view found. Callers fill the text fields and list through these
 * public final fields after binding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class ActivityEnvironmentDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountInfo;

  /**
   * Divider fields are typed only as `View`, so any view class under these ids satisfies `bind`.
   */
  @NonNull
  public final View accountInfoDivider;

  @NonNull
  public final View branchDivider;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final TextView environment;

  @NonNull
  public final View environmentDivider;

  @NonNull
  public final TextView ldFlagLabel;

  @NonNull
  public final View loginTokenDivider;

  @NonNull
  public final TextView loginTokenIat;

  /**
   * The view under this id must be a `ListView` or subclass. `findChildViewById` returns a generic
   * type, so a view of another class fails with `ClassCastException` at the assignment in `bind`,
   * not with the missing-view message.
   */
  @NonNull
  public final ListView lvLdFlags;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipe;

  /**
   * This is a nested binding built from the child found under the toolbar id, not the raw toolbar
   * view.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final View userInfoDivider;

  @NonNull
  public final TextView uuid;

  @NonNull
  public final View uuidDivider;

  /**
   * The constructor is private, so a binding exists only once all sixteen child lookups in `bind`
   * have returned non-null.
   */
  private ActivityEnvironmentDebugBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountInfo, @NonNull View accountInfoDivider,
      @NonNull View branchDivider, @NonNull TextView branchName, @NonNull TextView environment,
      @NonNull View environmentDivider, @NonNull TextView ldFlagLabel,
      @NonNull View loginTokenDivider, @NonNull TextView loginTokenIat,
      @NonNull ListView lvLdFlags, @NonNull ThemeAwareSwipeRefreshLayout swipe,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView userInfo,
      @NonNull View userInfoDivider, @NonNull TextView uuid, @NonNull View uuidDivider) {
    this.rootView = rootView;
    this.accountInfo = accountInfo;
    this.accountInfoDivider = accountInfoDivider;
    this.branchDivider = branchDivider;
    this.branchName = branchName;
    this.environment = environment;
    this.environmentDivider = environmentDivider;
    this.ldFlagLabel = ldFlagLabel;
    this.loginTokenDivider = loginTokenDivider;
    this.loginTokenIat = loginTokenIat;
    this.lvLdFlags = lvLdFlags;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.userInfo = userInfo;
    this.userInfoDivider = userInfoDivider;
    this.uuid = uuid;
    this.uuidDivider = uuidDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvironmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvironmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root during inflation, but attaching happens only
    // through the explicit `addView` below. That call needs a non-null parent whenever
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_environment_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvironmentDebugBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup overwrites `id` before searching, so when the block is left early `id` still
    // holds the id that failed. For example, a missing swipe container leaves `id` equal to the
    // swipe id.
    missingId: {
      id = R.id.accountInfo;
      TextView accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case names while the fields are all camelCase. When
      // editing the layout, match the id used in each lookup, not the field name.
      id = R.id.account_info_divider;
      View accountInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoDivider == null) {
        break missingId;
      }

      id = R.id.branch_divider;
      View branchDivider = ViewBindings.findChildViewById(rootView, id);
      if (branchDivider == null) {
        break missingId;
      }

      id = R.id.branchName;
      TextView branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.environment;
      TextView environment = ViewBindings.findChildViewById(rootView, id);
      if (environment == null) {
        break missingId;
      }

      id = R.id.environment_divider;
      View environmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (environmentDivider == null) {
        break missingId;
      }

      id = R.id.ld_flag_label;
      TextView ldFlagLabel = ViewBindings.findChildViewById(rootView, id);
      if (ldFlagLabel == null) {
        break missingId;
      }

      id = R.id.login_token_divider;
      View loginTokenDivider = ViewBindings.findChildViewById(rootView, id);
      if (loginTokenDivider == null) {
        break missingId;
      }

      id = R.id.loginTokenIat;
      TextView loginTokenIat = ViewBindings.findChildViewById(rootView, id);
      if (loginTokenIat == null) {
        break missingId;
      }

      id = R.id.lv_ld_flags;
      ListView lvLdFlags = ViewBindings.findChildViewById(rootView, id);
      if (lvLdFlags == null) {
        break missingId;
      }

      // The swipe container is found as a child below the root; the root itself is the
      // `LinearLayout` cast at the end.
      id = R.id.swipe;
      ThemeAwareSwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the remaining lookups, so if a later view is missing,
      // this nested binding is simply discarded when the exception is thrown.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.userInfo;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_info_divider;
      View userInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (userInfoDivider == null) {
        break missingId;
      }

      id = R.id.uuid;
      TextView uuid = ViewBindings.findChildViewById(rootView, id);
      if (uuid == null) {
        break missingId;
      }

      id = R.id.uuid_divider;
      View uuidDivider = ViewBindings.findChildViewById(rootView, id);
      if (uuidDivider == null) {
        break missingId;
      }

      // The root must be a `LinearLayout`; any other root type fails this cast after all lookups
      // have succeeded.
      return new ActivityEnvironmentDebugBinding((LinearLayout) rootView, accountInfo,
          accountInfoDivider, branchDivider, branchName, environment, environmentDivider,
          ldFlagLabel, loginTokenDivider, loginTokenIat, lvLdFlags, swipe, binding_toolbar,
          userInfo, userInfoDivider, uuid, uuidDivider);
    }
    // The message carries the full resource name, for example ending in `id/uuid_divider` when
    // that divider is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
