/*
 * Gives typed access to the ten child views of the potential-taker item layout under a
 * ConstraintLayout root, among them a checkbox, status icons and a ConstraintLayout Barrier.
 * inflate builds the view tree and hands it to bind, which is the only caller of the private
 * constructor, so a binding exists only when all ten views were found. bind looks the IDs up in
 * the order the fields are declared and stops at the first miss, throwing with that resource's
 * name.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutOpenshiftRequestsPotentialTakerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionHolder;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout avatarHolder;

  /**
   * A Barrier is looked up and stored like any other child, so removing it from the layout makes
   * bind throw even though it is a layout helper rather than visible content.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageView concernsAlertIcon;

  @NonNull
  public final ImageView ineligibleInfoIcon;

  @NonNull
  public final AppCompatTextView partialShiftTimeRange;

  @NonNull
  public final AppCompatCheckBox selectedCheckBox;

  @NonNull
  public final ImageView sharedEmployeeIcon;

  @NonNull
  public final AppCompatTextView userName;

  private LayoutOpenshiftRequestsPotentialTakerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionHolder, @NonNull ImageView avatar,
      @NonNull ConstraintLayout avatarHolder, @NonNull Barrier bottomBarrier,
      @NonNull ImageView concernsAlertIcon, @NonNull ImageView ineligibleInfoIcon,
      @NonNull AppCompatTextView partialShiftTimeRange,
      @NonNull AppCompatCheckBox selectedCheckBox, @NonNull ImageView sharedEmployeeIcon,
      @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.actionHolder = actionHolder;
    this.avatar = avatar;
    this.avatarHolder = avatarHolder;
    this.bottomBarrier = bottomBarrier;
    this.concernsAlertIcon = concernsAlertIcon;
    this.ineligibleInfoIcon = ineligibleInfoIcon;
    this.partialShiftTimeRange = partialShiftTimeRange;
    this.selectedCheckBox = selectedCheckBox;
    this.sharedEmployeeIcon = sharedEmployeeIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenshiftRequestsPotentialTakerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the row is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenshiftRequestsPotentialTakerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root pointing at the item's own root rather than at
    // the parent, which bind needs; the optional attach happens next.
    View root = inflater.inflate(R.layout.layout_openshift_requests_potential_taker_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenshiftRequestsPotentialTakerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so at a break id names the missing view. If the first
    // four are found and concernsAlertIcon is absent, the block exits with id equal to
    // R.id.concernsAlertIcon and the last five IDs are never checked.
    missingId: {
      id = R.id.actionHolder;
      RelativeLayout actionHolder = ViewBindings.findChildViewById(rootView, id);
      if (actionHolder == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_holder;
      ConstraintLayout avatarHolder = ViewBindings.findChildViewById(rootView, id);
      if (avatarHolder == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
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

      id = R.id.partialShiftTimeRange;
      AppCompatTextView partialShiftTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (partialShiftTimeRange == null) {
        break missingId;
      }

      id = R.id.selectedCheckBox;
      AppCompatCheckBox selectedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckBox == null) {
        break missingId;
      }

      id = R.id.shared_employee_icon;
      ImageView sharedEmployeeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sharedEmployeeIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException when the root passed in is another
      // view type, and the argument order must match the constructor's.
      return new LayoutOpenshiftRequestsPotentialTakerItemBinding((ConstraintLayout) rootView,
          actionHolder, avatar, avatarHolder, bottomBarrier, concernsAlertIcon, ineligibleInfoIcon,
          partialShiftTimeRange, selectedCheckBox, sharedEmployeeIcon, userName);
    }
    // Only reached through a break, so id is never left at an ID that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
