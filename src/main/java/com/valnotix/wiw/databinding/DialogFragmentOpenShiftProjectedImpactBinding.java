/*
 * Holds typed references to the views of the open-shift projected-impact dialog layout, so callers
 * use fields instead of repeated id lookups. Either inflate overload builds the layout from
 * R.layout.dialog_fragment_open_shift_projected_impact and hands the new root to bind. bind can
 * also be called on a view that is already inflated. It looks up each required child id in a fixed
 * order and either returns a fully populated binding or throws NullPointerException naming the
 * first id it could not find. The object cannot change once built, because every field is final
 * and is set only in the private constructor.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class DialogFragmentOpenShiftProjectedImpactBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and reached through getRoot; bind casts the passed view
   * to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionConfirm;

  @NonNull
  public final ConstraintLayout actionsContainer;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AppCompatTextView hoursDoubleOT;

  @NonNull
  public final AppCompatTextView hoursOT;

  @NonNull
  public final AppCompatTextView hoursOverMax;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ConstraintLayout projectedImpactContainer;

  @NonNull
  public final AppCompatTextView projectedImpactHeader;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; no argument is
   * checked here.
   */
  private DialogFragmentOpenShiftProjectedImpactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionConfirm, @NonNull ConstraintLayout actionsContainer,
      @NonNull ImageView avatar, @NonNull AppCompatTextView hoursDoubleOT,
      @NonNull AppCompatTextView hoursOT, @NonNull AppCompatTextView hoursOverMax,
      @NonNull AppCompatTextView name, @NonNull ConstraintLayout projectedImpactContainer,
      @NonNull AppCompatTextView projectedImpactHeader) {
    this.rootView = rootView;
    this.actionConfirm = actionConfirm;
    this.actionsContainer = actionsContainer;
    this.avatar = avatar;
    this.hoursDoubleOT = hoursDoubleOT;
    this.hoursOT = hoursOT;
    this.hoursOverMax = hoursOverMax;
    this.name = name;
    this.projectedImpactContainer = projectedImpactContainer;
    this.projectedImpactHeader = projectedImpactHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentOpenShiftProjectedImpactBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater can still use parent to build layout params,
   * then attaches by hand only when asked; parent must be non-null when attachToParent is true,
   * because addView is called on it.
   */
  @NonNull
  public static DialogFragmentOpenShiftProjectedImpactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_open_shift_projected_impact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentOpenShiftProjectedImpactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is left by break at the first null lookup, which skips the return; later
    // ids are not checked, so only one missing view is ever reported.
    missingId: {
      id = R.id.actionConfirm;
      AppCompatTextView actionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.actionsContainer;
      ConstraintLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      // Example: if actionConfirm and actionsContainer are found but avatar is not, id holds
      // R.id.avatar when the block is left, and the exception message ends in
      // "com.valnotix.wiw:id/avatar".
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.hoursDoubleOT;
      AppCompatTextView hoursDoubleOT = ViewBindings.findChildViewById(rootView, id);
      if (hoursDoubleOT == null) {
        break missingId;
      }

      id = R.id.hoursOT;
      AppCompatTextView hoursOT = ViewBindings.findChildViewById(rootView, id);
      if (hoursOT == null) {
        break missingId;
      }

      id = R.id.hoursOverMax;
      AppCompatTextView hoursOverMax = ViewBindings.findChildViewById(rootView, id);
      if (hoursOverMax == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.projectedImpactContainer;
      ConstraintLayout projectedImpactContainer = ViewBindings.findChildViewById(rootView, id);
      if (projectedImpactContainer == null) {
        break missingId;
      }

      id = R.id.projectedImpactHeader;
      AppCompatTextView projectedImpactHeader = ViewBindings.findChildViewById(rootView, id);
      if (projectedImpactHeader == null) {
        break missingId;
      }

      return new DialogFragmentOpenShiftProjectedImpactBinding((ConstraintLayout) rootView,
          actionConfirm, actionsContainer, avatar, hoursDoubleOT, hoursOT, hoursOverMax, name,
          projectedImpactContainer, projectedImpactHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
