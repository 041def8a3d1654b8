/*
 * Binds the overtime confirmation modal layout and exposes as final fields its employee row,
 * projected-hours texts, scheduling-conflict texts and cancel and confirm actions. inflate creates
 * the layout and hands the new root to bind. bind resolves all seventeen child ids in the order
 * the fields are declared and builds the object only when every one is present. Any absent id ends
 * binding with a NullPointerException that names it, so a caller never receives a partly filled
 * binding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class DialogFragmentOvertimeConfirmationModalBinding implements ViewBinding {
  /**
   * The layout root, reached only through getRoot; the view passed to bind must be a
   * ConstraintLayout, because bind casts it before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionCancel;

  @NonNull
  public final AppCompatTextView actionConfirm;

  @NonNull
  public final ConstraintLayout actionsContainer;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as RelativeLayout, so the layout element with id divider must be a RelativeLayout or a
   * subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout divider;

  @NonNull
  public final ConstraintLayout employeeContainer;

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

  @NonNull
  public final ConstraintLayout schedulingConflictContainer;

  @NonNull
  public final AppCompatTextView schedulingConflictHeader;

  @NonNull
  public final AppCompatTextView shiftConflict;

  @NonNull
  public final AppCompatTextView timeOffConflict;

  @NonNull
  public final AppCompatTextView unavailableConflict;

  /**
   * Private and unchecked; only bind calls it, and it passes non-null views for all seventeen
   * children.
   */
  private DialogFragmentOvertimeConfirmationModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionCancel, @NonNull AppCompatTextView actionConfirm,
      @NonNull ConstraintLayout actionsContainer, @NonNull ImageView avatar,
      @NonNull RelativeLayout divider, @NonNull ConstraintLayout employeeContainer,
      @NonNull AppCompatTextView hoursDoubleOT, @NonNull AppCompatTextView hoursOT,
      @NonNull AppCompatTextView hoursOverMax, @NonNull AppCompatTextView name,
      @NonNull ConstraintLayout projectedImpactContainer,
      @NonNull AppCompatTextView projectedImpactHeader,
      @NonNull ConstraintLayout schedulingConflictContainer,
      @NonNull AppCompatTextView schedulingConflictHeader, @NonNull AppCompatTextView shiftConflict,
      @NonNull AppCompatTextView timeOffConflict, @NonNull AppCompatTextView unavailableConflict) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionConfirm = actionConfirm;
    this.actionsContainer = actionsContainer;
    this.avatar = avatar;
    this.divider = divider;
    this.employeeContainer = employeeContainer;
    this.hoursDoubleOT = hoursDoubleOT;
    this.hoursOT = hoursOT;
    this.hoursOverMax = hoursOverMax;
    this.name = name;
    this.projectedImpactContainer = projectedImpactContainer;
    this.projectedImpactHeader = projectedImpactHeader;
    this.schedulingConflictContainer = schedulingConflictContainer;
    this.schedulingConflictHeader = schedulingConflictHeader;
    this.shiftConflict = shiftConflict;
    this.timeOffConflict = timeOffConflict;
    this.unavailableConflict = unavailableConflict;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get layout-specific
   * methods without a cast; the same instance is returned on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no parent-derived layout params and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogFragmentOvertimeConfirmationModalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent but attachToRoot false, so parent only shapes the root's layout
   * params; attaching happens through addView below, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static DialogFragmentOvertimeConfirmationModalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_overtime_confirmation_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentOvertimeConfirmationModalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first null lookup leaves this block through break, so the lookups after it never run and
    // the return at the end is skipped.
    missingId: {
      id = R.id.actionCancel;
      AppCompatTextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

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

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider;
      RelativeLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.employeeContainer;
      ConstraintLayout employeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (employeeContainer == null) {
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

      // The scheduling-conflict views are looked up last, so if both a projected-impact view and a
      // conflict view are absent, the exception names the projected-impact one.
      id = R.id.schedulingConflictContainer;
      ConstraintLayout schedulingConflictContainer = ViewBindings.findChildViewById(rootView, id);
      if (schedulingConflictContainer == null) {
        break missingId;
      }

      id = R.id.schedulingConflictHeader;
      AppCompatTextView schedulingConflictHeader = ViewBindings.findChildViewById(rootView, id);
      if (schedulingConflictHeader == null) {
        break missingId;
      }

      id = R.id.shiftConflict;
      AppCompatTextView shiftConflict = ViewBindings.findChildViewById(rootView, id);
      if (shiftConflict == null) {
        break missingId;
      }

      id = R.id.timeOffConflict;
      AppCompatTextView timeOffConflict = ViewBindings.findChildViewById(rootView, id);
      if (timeOffConflict == null) {
        break missingId;
      }

      id = R.id.unavailableConflict;
      AppCompatTextView unavailableConflict = ViewBindings.findChildViewById(rootView, id);
      if (unavailableConflict == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast of rootView comes
      // after the lookups, so a root that is not a ConstraintLayout fails with ClassCastException
      // only after every child was found.
      return new DialogFragmentOvertimeConfirmationModalBinding((ConstraintLayout) rootView,
          actionCancel, actionConfirm, actionsContainer, avatar, divider, employeeContainer,
          hoursDoubleOT, hoursOT, hoursOverMax, name, projectedImpactContainer,
          projectedImpactHeader, schedulingConflictContainer, schedulingConflictHeader, shiftConflict,
          timeOffConflict, unavailableConflict);
    }
    // Only a break reaches this point, so id is the view that was not found. getResourceName
    // returns the "package:type/entry" form, e.g. "com.valnotix.wiw:id/shiftConflict".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind for every value it
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
