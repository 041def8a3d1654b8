/*
 * Binds a confirmation row for a swap. Its constraint layout root holds an avatar, a color chip, a
 * swap-type label, a flow layout of shift details, and text views for location or site, name,
 * position, swap status and time. It reuses the avatar, chip, detail, location, name, position and
 * time IDs of the shift confirmation row, adds swap-type and status labels, and has no alert icon.
 * inflate creates the row and passes its root to bind, which finds all nine views or throws naming
 * the first one absent.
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

public final class ConfirmationItemSwapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as a plain View, so a cast is needed for anything beyond generic View methods.
   */
  @NonNull
  public final View colorChip;

  @NonNull
  public final TextView confirmationSwapType;

  @NonNull
  public final FlowLayout layoutShiftDetails;

  @NonNull
  public final TextView locationOrSite;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView swapStatus;

  @NonNull
  public final TextView time;

  private ConfirmationItemSwapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull View colorChip,
      @NonNull TextView confirmationSwapType, @NonNull FlowLayout layoutShiftDetails,
      @NonNull TextView locationOrSite, @NonNull TextView name, @NonNull TextView position,
      @NonNull TextView swapStatus, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.colorChip = colorChip;
    this.confirmationSwapType = confirmationSwapType;
    this.layoutShiftDetails = layoutShiftDetails;
    this.locationOrSite = locationOrSite;
    this.name = name;
    this.position = position;
    this.swapStatus = swapStatus;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationItemSwapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and its layout params are not fitted to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationItemSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater, so bind always receives the row root. parent must
    // be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.confirmation_item_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationItemSwapBinding bind(@NonNull View rootView) {
    // id is written before each lookup and the search stops at the first absent view. If
    // R.id.swap_status is missing, the first seven lookups succeed, id holds R.id.swap_status, and
    // time is never searched.
    int id;
    missingId: {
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

      // This lookup and swap_status are the ones the shift row lacks, so a shift layout passed
      // here fails on this ID.
      id = R.id.confirmation_swap_type;
      TextView confirmationSwapType = ViewBindings.findChildViewById(rootView, id);
      if (confirmationSwapType == null) {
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

      id = R.id.swap_status;
      TextView swapStatus = ViewBindings.findChildViewById(rootView, id);
      if (swapStatus == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds. A root of another type throws
      // ClassCastException here.
      return new ConfirmationItemSwapBinding((ConstraintLayout) rootView, avatar, colorChip,
          confirmationSwapType, layoutShiftDetails, locationOrSite, name, position, swapStatus,
          time);
    }
    // Turns id into a resource name so the exception identifies the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
