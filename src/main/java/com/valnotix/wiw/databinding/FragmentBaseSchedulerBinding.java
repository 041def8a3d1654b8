/*
 * Holds typed references to the nine required children of a layout whose root is a
 * ConstraintLayout, so callers can reach them without repeated lookups. Both inflate overloads end
 * in bind. bind resolves each child once, in a fixed order, and either returns a complete instance
 * or throws with the name of the first missing ID. Two children, the total-hours block and the
 * confirm-shift block, are included layouts, and each is exposed as its own binding object rather
 * than as a raw view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class FragmentBaseSchedulerBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, so the root keeps the ConstraintLayout type the
   * constructor received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View confirmShiftDivider;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RecyclerView recyclerSchedule;

  @NonNull
  public final View schedulerDivider;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding, not a view. It is built in bind from the view found under
   * total_hours_layout, and the included layout's children are reached through it.
   */
  @NonNull
  public final TotalHoursLayoutBinding totalHoursLayout;

  /**
   * Also a nested binding. The view with this ID must already be in the hierarchy when bind runs;
   * otherwise bind throws, as it does for any other missing child.
   */
  @NonNull
  public final SchedulerItemUnconfirmedShiftsBinding viewStubConfirmShift;

  @NonNull
  public final ImageView wiwLogo;

  /**
   * Private, so instances come only from bind, which passes a value for every argument only after
   * its null check has passed.
   */
  private FragmentBaseSchedulerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View confirmShiftDivider, @NonNull LinearLayout empty,
      @NonNull TextView emptyMessage, @NonNull RecyclerView recyclerSchedule,
      @NonNull View schedulerDivider, @NonNull ThemeAwareSwipeRefreshLayout swipeRefreshLayout,
      @NonNull TotalHoursLayoutBinding totalHoursLayout,
      @NonNull SchedulerItemUnconfirmedShiftsBinding viewStubConfirmShift,
      @NonNull ImageView wiwLogo) {
    this.rootView = rootView;
    this.confirmShiftDivider = confirmShiftDivider;
    this.empty = empty;
    this.emptyMessage = emptyMessage;
    this.recyclerSchedule = recyclerSchedule;
    this.schedulerDivider = schedulerDivider;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.totalHoursLayout = totalHoursLayout;
    this.viewStubConfirmShift = viewStubConfirmShift;
    this.wiwLogo = wiwLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. Attaching happens
    // separately below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_scheduler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSchedulerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed. The error
    // message below depends on this.
    int id;
    // A missing child breaks out of this labeled block and skips the constructor. Lookups run in
    // this order, so if both empty_message and wiw_logo are absent, only empty_message is
    // reported.
    missingId: {
      id = R.id.confirm_shift_divider;
      View confirmShiftDivider = ViewBindings.findChildViewById(rootView, id);
      if (confirmShiftDivider == null) {
        break missingId;
      }

      // Looked up by the platform's own empty ID rather than by an app ID.
      id = android.R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.recycler_schedule;
      RecyclerView recyclerSchedule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSchedule == null) {
        break missingId;
      }

      id = R.id.scheduler_divider;
      View schedulerDivider = ViewBindings.findChildViewById(rootView, id);
      if (schedulerDivider == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      ThemeAwareSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.total_hours_layout;
      View totalHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalHoursLayout == null) {
        break missingId;
      }
      TotalHoursLayoutBinding binding_totalHoursLayout = TotalHoursLayoutBinding.bind(totalHoursLayout);

      id = R.id.view_stub_confirm_shift;
      View viewStubConfirmShift = ViewBindings.findChildViewById(rootView, id);
      if (viewStubConfirmShift == null) {
        break missingId;
      }
      SchedulerItemUnconfirmedShiftsBinding binding_viewStubConfirmShift = SchedulerItemUnconfirmedShiftsBinding.bind(viewStubConfirmShift);

      id = R.id.wiw_logo;
      ImageView wiwLogo = ViewBindings.findChildViewById(rootView, id);
      if (wiwLogo == null) {
        break missingId;
      }

      // Even after every lookup succeeds, this cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentBaseSchedulerBinding((ConstraintLayout) rootView, confirmShiftDivider,
          empty, emptyMessage, recyclerSchedule, schedulerDivider, swipeRefreshLayout,
          binding_totalHoursLayout, binding_viewStubConfirmShift, wiwLogo);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing wiw_logo
    // is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
