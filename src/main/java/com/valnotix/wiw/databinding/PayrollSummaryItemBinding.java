/*
 * Gives typed, final references to the views of one payroll_summary_item layout. Both inflate
 * overloads build the tree and pass it to bind, which finds five views in a fixed order and builds
 * the instance only after all succeed. Its tableContainer view is bound through
 * PayrollSummaryTableItemBinding.bind, not the position table binding that
 * PayrollPositionSummaryItemBinding uses for a view with the same id name.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class PayrollSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView multiplePositionsIcon;

  @NonNull
  public final AppCompatTextView name;

  /**
   * A nested binding; its labor, other, regular and total text views are reached through this
   * field.
   */
  @NonNull
  public final PayrollSummaryTableItemBinding tableContainer;

  @NonNull
  public final ConstraintLayout userContainer;

  private PayrollSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView multiplePositionsIcon,
      @NonNull AppCompatTextView name,
      @NonNull PayrollSummaryTableItemBinding tableContainer,
      @NonNull ConstraintLayout userContainer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.multiplePositionsIcon = multiplePositionsIcon;
    this.name = name;
    this.tableContainer = tableContainer;
    this.userContainer = userContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayrollSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params cannot be built from a container, so the root's layout_
    // attributes wait until the view is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayrollSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.payroll_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayrollSummaryItemBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.multiplePositionsIcon;
      AppCompatImageView multiplePositionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (multiplePositionsIcon == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tableContainer;
      View tableContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableContainer == null) {
        break missingId;
      }
      // Runs before userContainer is checked and requires the found view to be a RelativeLayout.
      // An incomplete table therefore throws its own exception naming a table id even when
      // userContainer is also absent.
      PayrollSummaryTableItemBinding binding_tableContainer = PayrollSummaryTableItemBinding.bind(tableContainer);

      id = R.id.userContainer;
      ConstraintLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException here
      // rather than the missing-view exception below.
      return new PayrollSummaryItemBinding((ConstraintLayout) rootView, avatar,
          multiplePositionsIcon, name, binding_tableContainer, userContainer);
    }
    // The resource name has the form package:type/entry, e.g.
    // "com.valnotix.wiw:id/userContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
