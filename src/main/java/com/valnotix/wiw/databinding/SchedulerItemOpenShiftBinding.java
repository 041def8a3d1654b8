/*
 * Binds the scheduler_item_open_shift layout, a ConstraintLayout root with eleven children. They
 * are an info icon, two plain color views, a FlowLayout for shift details, and text views for day,
 * day of week, location or site, name, position, instance count and time. inflate inflates the
 * resource, attaches it to a parent only on request, then calls bind. bind searches the root's
 * descendants for the eleven ids in a fixed order and stops at the first absent one, throwing
 * NullPointerException with its readable resource name. A returned binding therefore has every
 * field set, and the final fields stay fixed to those view objects.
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

public final class SchedulerItemOpenShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView additionalInfoIcon;

  /**
   * Typed only as View, like openShiftColor, so bind accepts any view class under these ids.
   */
  @NonNull
  public final View colorChip;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dayOfWeek;

  /**
   * A FlowLayout from com.wefika.flowlayout; a view of any other class under this id fails the
   * cast in bind.
   */
  @NonNull
  public final FlowLayout layoutOpenShiftDetails;

  @NonNull
  public final TextView locationOrSite;

  @NonNull
  public final TextView name;

  @NonNull
  public final View openShiftColor;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView textviewInstancesCount;

  @NonNull
  public final TextView time;

  /**
   * Private, so only bind calls it, after every lookup has succeeded.
   */
  private SchedulerItemOpenShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView additionalInfoIcon, @NonNull View colorChip, @NonNull TextView day,
      @NonNull TextView dayOfWeek, @NonNull FlowLayout layoutOpenShiftDetails,
      @NonNull TextView locationOrSite, @NonNull TextView name, @NonNull View openShiftColor,
      @NonNull TextView position, @NonNull TextView textviewInstancesCount, @NonNull TextView time) {
    this.rootView = rootView;
    this.additionalInfoIcon = additionalInfoIcon;
    this.colorChip = colorChip;
    this.day = day;
    this.dayOfWeek = dayOfWeek;
    this.layoutOpenShiftDetails = layoutOpenShiftDetails;
    this.locationOrSite = locationOrSite;
    this.name = name;
    this.openShiftColor = openShiftColor;
    this.position = position;
    this.textviewInstancesCount = textviewInstancesCount;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulerItemOpenShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulerItemOpenShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scheduler_item_open_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulerItemOpenShiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is reassigned before each lookup. For example, if the icon and color chip are found but
      // day is not, the block is left with id equal to R.id.day, and that is the id reported.
      id = R.id.additional_info_icon;
      ImageView additionalInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoIcon == null) {
        break missingId;
      }

      id = R.id.color_chip;
      View colorChip = ViewBindings.findChildViewById(rootView, id);
      if (colorChip == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_of_week;
      TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.layout_open_shift_details;
      // The variable's type drives the cast inside findChildViewById, so a view under this id that
      // is not a FlowLayout throws ClassCastException rather than breaking out.
      FlowLayout layoutOpenShiftDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenShiftDetails == null) {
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

      id = R.id.open_shift_color;
      View openShiftColor = ViewBindings.findChildViewById(rootView, id);
      if (openShiftColor == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.textview_instances_count;
      TextView textviewInstancesCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewInstancesCount == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Cast after all eleven lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SchedulerItemOpenShiftBinding((ConstraintLayout) rootView, additionalInfoIcon,
          colorChip, day, dayOfWeek, layoutOpenShiftDetails, locationOrSite, name, openShiftColor,
          position, textviewInstancesCount, time);
    }
    // Reached only through a break; the resource name of the last assigned id makes the message
    // name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
