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

/**
 * Binding for dialog_fragment_drop_projected_impact, with nine required children under a
 * ConstraintLayout root.
 */
public final class DialogFragmentDropProjectedImpactBinding implements ViewBinding {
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
   * The argument order must match the call in bind. Six of the parameters are AppCompatTextView,
   * so swapping two of them still compiles but binds the wrong views.
   */
  private DialogFragmentDropProjectedImpactBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogFragmentDropProjectedImpactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDropProjectedImpactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done by the flag below, and a true flag
    // with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_fragment_drop_projected_impact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDropProjectedImpactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // With nine lookups, a layout missing several ids reports only the earliest in this sequence.
    // Later gaps show up only after that one is fixed.
    missingId: {
      id = R.id.actionConfirm;
      AppCompatTextView actionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.actionsContainer;
      // Lookup searches descendants, so actionsContainer and projectedImpactContainer need not be
      // direct children of the root.
      ConstraintLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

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

      // The root cast runs last; a root that is not a ConstraintLayout throws ClassCastException
      // after all nine children are found.
      return new DialogFragmentDropProjectedImpactBinding((ConstraintLayout) rootView, actionConfirm,
          actionsContainer, avatar, hoursDoubleOT, hoursOT, hoursOverMax, name,
          projectedImpactContainer, projectedImpactHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
