/*
 * Binds one row of the potential takers list: inflate builds the view tree, and bind fetches the
 * action holder, both icons, the overtime chip and the checkbox under the ConstraintLayout root,
 * then wraps the user details child view in its own LayoutShiftRequestsDropUserDetailsBinding. The
 * nested binding is built before this one, so a row binding is only created once its user details
 * section has bound successfully.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftRequestsPotentialTakerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionHolder;

  @NonNull
  public final ImageView concernsAlertIcon;

  @NonNull
  public final ImageView ineligibleInfoIcon;

  @NonNull
  public final AppCompatTextView overtimeChip;

  @NonNull
  public final AppCompatCheckBox selectedCheckBox;

  /**
   * Binding of the included user details view rather than a raw view, so that section's children
   * are reached through this field.
   */
  @NonNull
  public final LayoutShiftRequestsDropUserDetailsBinding userDetailsLayout;

  private LayoutShiftRequestsPotentialTakerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionHolder, @NonNull ImageView concernsAlertIcon,
      @NonNull ImageView ineligibleInfoIcon, @NonNull AppCompatTextView overtimeChip,
      @NonNull AppCompatCheckBox selectedCheckBox,
      @NonNull LayoutShiftRequestsDropUserDetailsBinding userDetailsLayout) {
    this.rootView = rootView;
    this.actionHolder = actionHolder;
    this.concernsAlertIcon = concernsAlertIcon;
    this.ineligibleInfoIcon = ineligibleInfoIcon;
    this.overtimeChip = overtimeChip;
    this.selectedCheckBox = selectedCheckBox;
    this.userDetailsLayout = userDetailsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftRequestsPotentialTakerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftRequestsPotentialTakerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; attaching happens through addView, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_shift_requests_potential_taker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftRequestsPotentialTakerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first null, with id naming it; if
    // concernsAlertIcon is absent, ineligibleInfoIcon and the later ids are never checked and the
    // message names concernsAlertIcon.
    missingId: {
      id = R.id.actionHolder;
      RelativeLayout actionHolder = ViewBindings.findChildViewById(rootView, id);
      if (actionHolder == null) {
        break missingId;
      }

      id = R.id.concernsAlertIcon;
      ImageView concernsAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (concernsAlertIcon == null) {
        break missingId;
      }

      id = R.id.ineligibleInfoIcon;
      ImageView ineligibleInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ineligibleInfoIcon == null) {
        break missingId;
      }

      id = R.id.overtimeChip;
      AppCompatTextView overtimeChip = ViewBindings.findChildViewById(rootView, id);
      if (overtimeChip == null) {
        break missingId;
      }

      id = R.id.selectedCheckBox;
      AppCompatCheckBox selectedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckBox == null) {
        break missingId;
      }

      id = R.id.userDetailsLayout;
      View userDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsLayout == null) {
        break missingId;
      }
      // Runs the nested bind on the found view; nothing here catches what it throws, so a missing
      // view inside the user details layout aborts this bind as well.
      LayoutShiftRequestsDropUserDetailsBinding binding_userDetailsLayout = LayoutShiftRequestsDropUserDetailsBinding.bind(userDetailsLayout);

      // The cast assumes the root view is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutShiftRequestsPotentialTakerItemBinding((ConstraintLayout) rootView,
          actionHolder, concernsAlertIcon, ineligibleInfoIcon, overtimeChip, selectedCheckBox,
          binding_userDetailsLayout);
    }
    // Reached only by a break, when id holds the first required id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
