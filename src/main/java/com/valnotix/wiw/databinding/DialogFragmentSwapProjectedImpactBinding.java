/*
 * Binds the swap projected-impact dialog, which shows two users side by side, an original-shift
 * user and a potential-shift user, each with an avatar, a name and a container, plus a confirm
 * action and a shared header. The two projected-hours sections are included layouts. bind finds
 * each include root as a plain View and wraps it in its own LayoutProjectedImpactHoursBinding, so
 * this binding nests two child bindings of the same type. inflate creates the layout and delegates
 * to bind, which returns only when all twelve lookups succeed and otherwise throws
 * NullPointerException naming the first missing id.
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

public final class DialogFragmentSwapProjectedImpactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionConfirm;

  @NonNull
  public final ConstraintLayout actionsContainer;

  @NonNull
  public final RelativeLayout divider;

  /**
   * A nested binding rather than a view; its fields reach the views inside the included layout,
   * and it is built from the view found under R.id.originalShiftProjectedImpact.
   */
  @NonNull
  public final LayoutProjectedImpactHoursBinding originalShiftProjectedImpact;

  @NonNull
  public final ImageView originalShiftUserAvatar;

  @NonNull
  public final ConstraintLayout originalShiftUserContainer;

  @NonNull
  public final AppCompatTextView originalShiftUserName;

  /**
   * Same binding type as originalShiftProjectedImpact but built from a second include, so the two
   * sections share one layout while holding separate view instances.
   */
  @NonNull
  public final LayoutProjectedImpactHoursBinding potentialShiftProjectedImpact;

  @NonNull
  public final ImageView potentialShiftUserAvatar;

  @NonNull
  public final ConstraintLayout potentialShiftUserContainer;

  @NonNull
  public final AppCompatTextView potentialShiftUserName;

  @NonNull
  public final AppCompatTextView projectedImpactHeader;

  /**
   * Private; only bind calls it, after every lookup and both nested binds have succeeded.
   */
  private DialogFragmentSwapProjectedImpactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionConfirm, @NonNull ConstraintLayout actionsContainer,
      @NonNull RelativeLayout divider,
      @NonNull LayoutProjectedImpactHoursBinding originalShiftProjectedImpact,
      @NonNull ImageView originalShiftUserAvatar,
      @NonNull ConstraintLayout originalShiftUserContainer,
      @NonNull AppCompatTextView originalShiftUserName,
      @NonNull LayoutProjectedImpactHoursBinding potentialShiftProjectedImpact,
      @NonNull ImageView potentialShiftUserAvatar,
      @NonNull ConstraintLayout potentialShiftUserContainer,
      @NonNull AppCompatTextView potentialShiftUserName,
      @NonNull AppCompatTextView projectedImpactHeader) {
    this.rootView = rootView;
    this.actionConfirm = actionConfirm;
    this.actionsContainer = actionsContainer;
    this.divider = divider;
    this.originalShiftProjectedImpact = originalShiftProjectedImpact;
    this.originalShiftUserAvatar = originalShiftUserAvatar;
    this.originalShiftUserContainer = originalShiftUserContainer;
    this.originalShiftUserName = originalShiftUserName;
    this.potentialShiftProjectedImpact = potentialShiftProjectedImpact;
    this.potentialShiftUserAvatar = potentialShiftUserAvatar;
    this.potentialShiftUserContainer = potentialShiftUserContainer;
    this.potentialShiftUserName = potentialShiftUserName;
    this.projectedImpactHeader = projectedImpactHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSwapProjectedImpactBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSwapProjectedImpactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_swap_projected_impact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and each include's nested bind runs between its own lookup and the
   * next one.
   */
  @NonNull
  public static DialogFragmentSwapProjectedImpactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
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

      id = R.id.divider;
      RelativeLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.originalShiftProjectedImpact;
      // Looked up as View rather than a concrete type because only the presence of the include
      // root is checked here; the nested bind on the next line resolves its children.
      View originalShiftProjectedImpact = ViewBindings.findChildViewById(rootView, id);
      if (originalShiftProjectedImpact == null) {
        break missingId;
      }
      // Runs before the remaining lookups, and nothing here catches its exceptions, so a failure
      // inside the included layout propagates out of this bind before later ids such as
      // originalShiftUserAvatar are checked.
      LayoutProjectedImpactHoursBinding binding_originalShiftProjectedImpact = LayoutProjectedImpactHoursBinding.bind(originalShiftProjectedImpact);

      id = R.id.originalShiftUserAvatar;
      ImageView originalShiftUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (originalShiftUserAvatar == null) {
        break missingId;
      }

      id = R.id.originalShiftUserContainer;
      ConstraintLayout originalShiftUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (originalShiftUserContainer == null) {
        break missingId;
      }

      id = R.id.originalShiftUserName;
      AppCompatTextView originalShiftUserName = ViewBindings.findChildViewById(rootView, id);
      if (originalShiftUserName == null) {
        break missingId;
      }

      id = R.id.potentialShiftProjectedImpact;
      View potentialShiftProjectedImpact = ViewBindings.findChildViewById(rootView, id);
      if (potentialShiftProjectedImpact == null) {
        break missingId;
      }
      // Bound from its own include root, which is passed separately from the original-shift one,
      // so each nested binding receives a different starting view.
      LayoutProjectedImpactHoursBinding binding_potentialShiftProjectedImpact = LayoutProjectedImpactHoursBinding.bind(potentialShiftProjectedImpact);

      id = R.id.potentialShiftUserAvatar;
      ImageView potentialShiftUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (potentialShiftUserAvatar == null) {
        break missingId;
      }

      id = R.id.potentialShiftUserContainer;
      ConstraintLayout potentialShiftUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (potentialShiftUserContainer == null) {
        break missingId;
      }

      id = R.id.potentialShiftUserName;
      AppCompatTextView potentialShiftUserName = ViewBindings.findChildViewById(rootView, id);
      if (potentialShiftUserName == null) {
        break missingId;
      }

      id = R.id.projectedImpactHeader;
      AppCompatTextView projectedImpactHeader = ViewBindings.findChildViewById(rootView, id);
      if (projectedImpactHeader == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, not the include views; the include views
      // themselves are not stored as fields.
      return new DialogFragmentSwapProjectedImpactBinding((ConstraintLayout) rootView, actionConfirm,
          actionsContainer, divider, binding_originalShiftProjectedImpact, originalShiftUserAvatar,
          originalShiftUserContainer, originalShiftUserName, binding_potentialShiftProjectedImpact,
          potentialShiftUserAvatar, potentialShiftUserContainer, potentialShiftUserName,
          projectedImpactHeader);
    }
    // The ids of the two include roots can be named here when the include element itself is
    // absent; ids inside an include never reach this line, because id is only ever set to this
    // layout's ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
