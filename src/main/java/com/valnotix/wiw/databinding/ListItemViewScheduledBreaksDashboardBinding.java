/*
 * Binds the list_item_view_scheduled_breaks_dashboard layout: a ConstraintLayout root with a
 * nested breakLayout, two AppCompatTextViews for when a break was taken and for its time and
 * length, a currentBreak TextView and an icon. Both inflate paths end in bind, which resolves the
 * five ids one after another. Binding either returns a holder whose fields are all non-null, or
 * throws a NullPointerException naming the first id not found. A caller therefore never sees a
 * partly filled holder.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemViewScheduledBreaksDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This nested layout is looked up by id under the root; getRoot returns the root itself.
   */
  @NonNull
  public final ConstraintLayout breakLayout;

  @NonNull
  public final AppCompatTextView breakTakenAt;

  @NonNull
  public final AppCompatTextView breakTimeAndLength;

  @NonNull
  public final TextView currentBreak;

  @NonNull
  public final AppCompatImageView icon;

  private ListItemViewScheduledBreaksDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout breakLayout, @NonNull AppCompatTextView breakTakenAt,
      @NonNull AppCompatTextView breakTimeAndLength, @NonNull TextView currentBreak,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.breakLayout = breakLayout;
    this.breakTakenAt = breakTakenAt;
    this.breakTimeAndLength = breakTimeAndLength;
    this.currentBreak = currentBreak;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemViewScheduledBreaksDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from a container are not applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemViewScheduledBreaksDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under the control of attachToParent. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_view_scheduled_breaks_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemViewScheduledBreaksDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The five lookups run in this order. For example, if only icon is missing, the first four
    // succeed, id ends at R.id.icon, and that name is reported.
    missingId: {
      id = R.id.breakLayout;
      ConstraintLayout breakLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakLayout == null) {
        break missingId;
      }

      id = R.id.breakTakenAt;
      AppCompatTextView breakTakenAt = ViewBindings.findChildViewById(rootView, id);
      if (breakTakenAt == null) {
        break missingId;
      }

      id = R.id.breakTimeAndLength;
      AppCompatTextView breakTimeAndLength = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeAndLength == null) {
        break missingId;
      }

      id = R.id.currentBreak;
      TextView currentBreak = ViewBindings.findChildViewById(rootView, id);
      if (currentBreak == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemViewScheduledBreaksDashboardBinding((ConstraintLayout) rootView,
          breakLayout, breakTakenAt, breakTimeAndLength, currentBreak, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
