/*
 * Binds scheduler_item_shift, a ConstraintLayout root with ten children. They are four image views
 * (acknowledge badge, info icon, alert icon, avatar), a plain color view, a FlowLayout of shift
 * details, and text views for location or site, name, position and time. inflate inflates the
 * resource, attaches it to a parent only on request, and calls bind. bind looks up the ten ids in
 * a fixed order among the root's descendants and throws NullPointerException with the readable
 * name of the first absent one. It casts the root only once all ten are found.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.wefika.flowlayout.FlowLayout;

public final class SchedulerItemShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acknowledgeBadge;

  @NonNull
  public final ImageView additionalInfoIcon;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed only as View, so any view class under this id passes bind.
   */
  @NonNull
  public final View colorChip;

  /**
   * A FlowLayout from com.wefika.flowlayout; a view of another class under this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final FlowLayout layoutShiftDetails;

  @NonNull
  public final TextView locationOrSite;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView time;

  /**
   * Private, so instances come only from bind once all ten lookups have returned views.
   */
  private SchedulerItemShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView acknowledgeBadge, @NonNull ImageView additionalInfoIcon,
      @NonNull ImageView alertIcon, @NonNull ImageView avatar, @NonNull View colorChip,
      @NonNull FlowLayout layoutShiftDetails, @NonNull TextView locationOrSite,
      @NonNull TextView name, @NonNull TextView position, @NonNull TextView time) {
    this.rootView = rootView;
    this.acknowledgeBadge = acknowledgeBadge;
    this.additionalInfoIcon = additionalInfoIcon;
    this.alertIcon = alertIcon;
    this.avatar = avatar;
    this.colorChip = colorChip;
    this.layoutShiftDetails = layoutShiftDetails;
    this.locationOrSite = locationOrSite;
    this.name = name;
    this.position = position;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulerItemShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulerItemShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scheduler_item_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulerItemShiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order decides the reported id: if both avatar and time are missing, the error names
      // avatar because its lookup runs first and the block is left there.
      id = R.id.acknowledge_badge;
      ImageView acknowledgeBadge = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeBadge == null) {
        break missingId;
      }

      id = R.id.additional_info_icon;
      ImageView additionalInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoIcon == null) {
        break missingId;
      }

      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.avatar;
      // findChildViewById skips the root itself, so each of these ids must sit on a descendant; a
      // view of another class under this id throws ClassCastException.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.color_chip;
      View colorChip = ViewBindings.findChildViewById(rootView, id);
      if (colorChip == null) {
        break missingId;
      }

      id = R.id.layout_shift_details;
      FlowLayout layoutShiftDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutShiftDetails == null) {
        break missingId;
      }

      id = R.id.location_or_site;
      TextView locationOrSite = ViewBindings.findChildViewById(rootView, id);
      if (locationOrSite == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Cast after all ten lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new SchedulerItemShiftBinding((ConstraintLayout) rootView, acknowledgeBadge,
          additionalInfoIcon, alertIcon, avatar, colorChip, layoutShiftDetails, locationOrSite, name,
          position, time);
    }
    // getResourceName turns the id left by the break into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
