/*
 * Binds the fragment_hours_and_pay layout: two dividers, an on-demand pay banner, a swipe-refresh
 * container and three included sub-layouts plus a toolbar, which it exposes as their own binding
 * objects rather than raw views. inflate builds the tree and calls bind. bind looks up each child,
 * hands each included layout to that layout's bind, and throws on the first missing ID. The root
 * also appears a second time as rootPayroll.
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
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;
import com.valnotix.wiw.ui.dashboard.cards.OnDemandPayDashboardItem;

public final class FragmentHoursAndPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final OnDemandPayDashboardItem ewaBanner;

  /**
   * A nested binding, so the sub-layout's views are reached through that binding's own fields; the
   * other binding-typed fields work the same way.
   */
  @NonNull
  public final LayoutCurrentPayPeriodBinding layoutCurrentPayPeriod;

  @NonNull
  public final LayoutPaychecksBinding layoutPaychecks;

  @NonNull
  public final LayoutWorkedAndScheduledHoursBinding layoutWorkedAndScheduledHours;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout rootPayroll;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private FragmentHoursAndPayBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull OnDemandPayDashboardItem ewaBanner,
      @NonNull LayoutCurrentPayPeriodBinding layoutCurrentPayPeriod,
      @NonNull LayoutPaychecksBinding layoutPaychecks,
      @NonNull LayoutWorkedAndScheduledHoursBinding layoutWorkedAndScheduledHours,
      @NonNull LinearLayout rootPayroll,
      @NonNull ThemeAwareSwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ewaBanner = ewaBanner;
    this.layoutCurrentPayPeriod = layoutCurrentPayPeriod;
    this.layoutPaychecks = layoutPaychecks;
    this.layoutWorkedAndScheduledHours = layoutWorkedAndScheduledHours;
    this.rootPayroll = rootPayroll;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoursAndPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached and added by hand when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentHoursAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hours_and_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoursAndPayBinding bind(@NonNull View rootView) {
    // id is not touched by the nested bind calls, so it tracks only the lookups made in this
    // method.
    int id;
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ewa_banner;
      OnDemandPayDashboardItem ewaBanner = ViewBindings.findChildViewById(rootView, id);
      if (ewaBanner == null) {
        break missingId;
      }

      id = R.id.layoutCurrentPayPeriod;
      // Fetched as a plain View because it is handed whole to the nested binding's bind rather
      // than stored.
      View layoutCurrentPayPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentPayPeriod == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside the nested bind surfaces before
      // views later in the order are checked.
      LayoutCurrentPayPeriodBinding binding_layoutCurrentPayPeriod = LayoutCurrentPayPeriodBinding.bind(layoutCurrentPayPeriod);

      id = R.id.layoutPaychecks;
      View layoutPaychecks = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaychecks == null) {
        break missingId;
      }
      LayoutPaychecksBinding binding_layoutPaychecks = LayoutPaychecksBinding.bind(layoutPaychecks);

      id = R.id.layoutWorkedAndScheduledHours;
      View layoutWorkedAndScheduledHours = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkedAndScheduledHours == null) {
        break missingId;
      }
      LayoutWorkedAndScheduledHoursBinding binding_layoutWorkedAndScheduledHours = LayoutWorkedAndScheduledHoursBinding.bind(layoutWorkedAndScheduledHours);

      // The root's own ID cannot be found by findChildViewById, which searches only below the
      // given view, so the root is reused by cast.
      LinearLayout rootPayroll = (LinearLayout) rootView;

      id = R.id.swipeRefreshLayout;
      ThemeAwareSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // rootView is passed twice, once as the root and once as rootPayroll, both cast to
      // LinearLayout.
      return new FragmentHoursAndPayBinding((LinearLayout) rootView, divider1, divider2, ewaBanner,
          binding_layoutCurrentPayPeriod, binding_layoutPaychecks,
          binding_layoutWorkedAndScheduledHours, rootPayroll, swipeRefreshLayout, binding_toolbar);
    }
    // Reached only by a break, with id holding the failed lookup's ID, which is resolved here to
    // its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
