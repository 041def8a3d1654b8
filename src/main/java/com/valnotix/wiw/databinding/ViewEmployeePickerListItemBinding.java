/*
 * Binds one row of the employee picker list layout. The row is a ConstraintLayout root with an
 * avatar image, a name text, an overtime chip, a selected checkmark, an inner layout, and a
 * conflict container with its badge. inflate builds the row and passes its root to bind, which
 * looks every child up by id and builds the binding only when all are present. Keeping the
 * returned object lets callers update the row's views through its fields without repeating
 * lookups.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ViewEmployeePickerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AppCompatImageView conflictBadge;

  @NonNull
  public final RelativeLayout conflictContainer;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView overtimeChip;

  @NonNull
  public final ImageView selectedCheckmark;

  private ViewEmployeePickerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull AppCompatImageView conflictBadge,
      @NonNull RelativeLayout conflictContainer, @NonNull ConstraintLayout innerLayout,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView overtimeChip,
      @NonNull ImageView selectedCheckmark) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.conflictBadge = conflictBadge;
    this.conflictContainer = conflictContainer;
    this.innerLayout = innerLayout;
    this.name = name;
    this.overtimeChip = overtimeChip;
    this.selectedCheckmark = selectedCheckmark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmployeePickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmployeePickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the row layout parameters for
    // that container without adding it; addView below attaches only when asked.
    View root = inflater.inflate(R.layout.view_employee_picker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmployeePickerListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: avatar, conflictBadge, conflictContainer, innerLayout, name,
    // overtimeChip, selectedCheckmark. The first that returns null records its id and leaves the
    // block, so a row missing both name and overtimeChip reports only name.
    missingId: {
      ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }
      AppCompatImageView conflictBadge = ViewBindings.findChildViewById(rootView, R.id.conflictBadge);
      if (conflictBadge == null) {
        id = R.id.conflictBadge;
        break missingId;
      }
      RelativeLayout conflictContainer = ViewBindings.findChildViewById(rootView, R.id.conflictContainer);
      if (conflictContainer == null) {
        id = R.id.conflictContainer;
        break missingId;
      }
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, R.id.innerLayout);
      if (innerLayout == null) {
        id = R.id.innerLayout;
        break missingId;
      }
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }
      AppCompatTextView overtimeChip = ViewBindings.findChildViewById(rootView, R.id.overtimeChip);
      if (overtimeChip == null) {
        id = R.id.overtimeChip;
        break missingId;
      }
      ImageView selectedCheckmark = ViewBindings.findChildViewById(rootView, R.id.selectedCheckmark);
      if (selectedCheckmark == null) {
        id = R.id.selectedCheckmark;
        break missingId;
      }
      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException after all seven lookups have succeeded.
      return new ViewEmployeePickerListItemBinding((ConstraintLayout) rootView, avatar,
          conflictBadge, conflictContainer, innerLayout, name, overtimeChip, selectedCheckmark);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the
    // NullPointerException message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
