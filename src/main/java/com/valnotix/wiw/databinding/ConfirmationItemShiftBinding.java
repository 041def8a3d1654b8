/*
 * Binds a confirmation row for a shift. Its constraint layout root holds an alert icon, an avatar,
 * a color chip, a flow layout of shift details, and text views for location or site, name,
 * position and time. inflate produces the row, attaching it to parent if asked, and passes the
 * row's own root to bind. bind resolves each view before it constructs the binding, and it stops
 * at the first missing view and throws with that view's resource name, so it never returns a
 * partial binding.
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

public final class ConfirmationItemShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as a plain View, so only the methods common to all views are available without a cast.
   */
  @NonNull
  public final View colorChip;

  /**
   * FlowLayout comes from the com.wefika.flowlayout library, not from the platform widgets.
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

  private ConfirmationItemShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertIcon, @NonNull ImageView avatar, @NonNull View colorChip,
      @NonNull FlowLayout layoutShiftDetails, @NonNull TextView locationOrSite,
      @NonNull TextView name, @NonNull TextView position, @NonNull TextView time) {
    this.rootView = rootView;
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
  public static ConfirmationItemShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, and it gets default layout params because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationItemShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params suited to
    // parent while leaving attachment to the check below.
    View root = inflater.inflate(R.layout.confirmation_item_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationItemShiftBinding bind(@NonNull View rootView) {
    // Lookups run in alphabetical ID order, and id is updated before each one. For example, if
    // R.id.name is missing, the first five lookups succeed, id holds R.id.name, and the exception
    // names that entry while position and time are never searched.
    int id;
    missingId: {
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.avatar;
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

      // The root is cast only after all eight lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ConfirmationItemShiftBinding((ConstraintLayout) rootView, alertIcon, avatar,
          colorChip, layoutShiftDetails, locationOrSite, name, position, time);
    }
    // Converts id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
