/*
 * Wraps an eligible-employee row in typed references to its ConstraintLayout root and nine
 * children. These are a checkbox, a Barrier, a concerns icon, an avatar image inside a nested
 * ConstraintLayout holder, initials and name texts, an overtime chip and a shared-employee icon.
 * Both inflate methods send the new view to bind. bind looks up all nine children in a fixed order
 * and builds the binding only when every lookup succeeds. The constructor just stores the
 * references, and the object keeps no other state.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemEligibleEmployeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every child field here, this is non-null once constructed, because bind refuses to build
   * the binding while any lookup fails.
   */
  @NonNull
  public final CheckBox checkItemCheckbox;

  /**
   * Required like the visible views: if the layout has no view with this ID, bind throws even
   * though the Barrier is only a layout helper.
   */
  @NonNull
  public final Barrier concernsBarrier;

  @NonNull
  public final AppCompatImageView concernsIcon;

  @NonNull
  public final ImageView employeeAvatar;

  /**
   * Looked up by its own ID like the other children, which gives callers direct access to this
   * inner ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout employeeAvatarHolder;

  @NonNull
  public final TextView employeeInitials;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final AppCompatTextView overtimeChip;

  @NonNull
  public final ImageView sharedEmployeeIcon;

  /**
   * Argument order matches the field order, and bind passes the nine children in that same order
   * after the root.
   */
  private ListItemEligibleEmployeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkItemCheckbox, @NonNull Barrier concernsBarrier,
      @NonNull AppCompatImageView concernsIcon, @NonNull ImageView employeeAvatar,
      @NonNull ConstraintLayout employeeAvatarHolder, @NonNull TextView employeeInitials,
      @NonNull TextView employeeName, @NonNull AppCompatTextView overtimeChip,
      @NonNull ImageView sharedEmployeeIcon) {
    this.rootView = rootView;
    this.checkItemCheckbox = checkItemCheckbox;
    this.concernsBarrier = concernsBarrier;
    this.concernsIcon = concernsIcon;
    this.employeeAvatar = employeeAvatar;
    this.employeeAvatarHolder = employeeAvatarHolder;
    this.employeeInitials = employeeInitials;
    this.employeeName = employeeName;
    this.overtimeChip = overtimeChip;
    this.sharedEmployeeIcon = sharedEmployeeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEligibleEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the row is created without a container's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEligibleEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the row root. The separate addView
    // step below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_eligible_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEligibleEmployeeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id names it in the error.
    int id;
    // Lookups run from check_item_checkbox down to shared_employee_icon. If, for example, both
    // employee_name and overtimeChip are missing, employee_name is reported, because it comes
    // first and its break skips the rest.
    missingId: {
      id = R.id.check_item_checkbox;
      CheckBox checkItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (checkItemCheckbox == null) {
        break missingId;
      }

      // The Barrier and icon IDs use camel case, while most other IDs here use underscores; each
      // constant must match its layout ID exactly, or the lookup returns null and bind throws.
      id = R.id.concernsBarrier;
      Barrier concernsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (concernsBarrier == null) {
        break missingId;
      }

      id = R.id.concernsIcon;
      AppCompatImageView concernsIcon = ViewBindings.findChildViewById(rootView, id);
      if (concernsIcon == null) {
        break missingId;
      }

      id = R.id.employee_avatar;
      ImageView employeeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (employeeAvatar == null) {
        break missingId;
      }

      id = R.id.employee_avatar_holder;
      // This search starts from the row root, not from the holder, so the holder's own children
      // are found without going through this reference.
      ConstraintLayout employeeAvatarHolder = ViewBindings.findChildViewById(rootView, id);
      if (employeeAvatarHolder == null) {
        break missingId;
      }

      id = R.id.employee_initials;
      TextView employeeInitials = ViewBindings.findChildViewById(rootView, id);
      if (employeeInitials == null) {
        break missingId;
      }

      id = R.id.employee_name;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.overtimeChip;
      AppCompatTextView overtimeChip = ViewBindings.findChildViewById(rootView, id);
      if (overtimeChip == null) {
        break missingId;
      }

      id = R.id.shared_employee_icon;
      ImageView sharedEmployeeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sharedEmployeeIcon == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the layout root; any other type throws
      // ClassCastException after all nine lookups have already succeeded.
      return new ListItemEligibleEmployeeBinding((ConstraintLayout) rootView, checkItemCheckbox,
          concernsBarrier, concernsIcon, employeeAvatar, employeeAvatarHolder, employeeInitials,
          employeeName, overtimeChip, sharedEmployeeIcon);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
