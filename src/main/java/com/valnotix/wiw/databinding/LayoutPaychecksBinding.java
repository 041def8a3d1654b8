/*
 * Binds the paychecks layout: a ConstraintLayout root with a header, an empty-state text, a "view
 * all" text view, two nested containers, and two paycheck entries (recent and older). Each entry
 * has a container plus date, amount and pending-label text views. The inflate methods hand the new
 * root to bind, which finds all thirteen children by id before it builds the binding. This class
 * never changes the visibility or text of any view, so all of that is left to the caller.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutPaychecksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bind requires this view even when entries exist, so the layout must always contain it.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView headerPaychecks;

  /**
   * The older and recent entries are bound with identical types, which lets one routine fill
   * either entry through its four fields.
   */
  @NonNull
  public final TextView olderPaycheckAmount;

  @NonNull
  public final ConstraintLayout olderPaycheckContainer;

  @NonNull
  public final TextView olderPaycheckDate;

  @NonNull
  public final TextView olderPaycheckPendingLabel;

  @NonNull
  public final ConstraintLayout paychecksContainer;

  @NonNull
  public final ConstraintLayout paychecksParentContainer;

  @NonNull
  public final TextView recentPaycheckAmount;

  @NonNull
  public final ConstraintLayout recentPaycheckContainer;

  @NonNull
  public final TextView recentPaycheckDate;

  @NonNull
  public final TextView recentPaycheckPendingLabel;

  /**
   * Typed as TextView, so bind accepts any TextView subclass with this id and throws
   * ClassCastException for any other class.
   */
  @NonNull
  public final TextView viewAllBtn;

  private LayoutPaychecksBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull TextView headerPaychecks, @NonNull TextView olderPaycheckAmount,
      @NonNull ConstraintLayout olderPaycheckContainer, @NonNull TextView olderPaycheckDate,
      @NonNull TextView olderPaycheckPendingLabel, @NonNull ConstraintLayout paychecksContainer,
      @NonNull ConstraintLayout paychecksParentContainer, @NonNull TextView recentPaycheckAmount,
      @NonNull ConstraintLayout recentPaycheckContainer, @NonNull TextView recentPaycheckDate,
      @NonNull TextView recentPaycheckPendingLabel, @NonNull TextView viewAllBtn) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.headerPaychecks = headerPaychecks;
    this.olderPaycheckAmount = olderPaycheckAmount;
    this.olderPaycheckContainer = olderPaycheckContainer;
    this.olderPaycheckDate = olderPaycheckDate;
    this.olderPaycheckPendingLabel = olderPaycheckPendingLabel;
    this.paychecksContainer = paychecksContainer;
    this.paychecksParentContainer = paychecksParentContainer;
    this.recentPaycheckAmount = recentPaycheckAmount;
    this.recentPaycheckContainer = recentPaycheckContainer;
    this.recentPaycheckDate = recentPaycheckDate;
    this.recentPaycheckPendingLabel = recentPaycheckPendingLabel;
    this.viewAllBtn = viewAllBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaychecksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaychecksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent, and bind would then search the parent
    // instead of this layout's root.
    View root = inflater.inflate(R.layout.layout_paychecks, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaychecksBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Example: if only viewAllBtn is absent, the twelve earlier lookups succeed, the last one
      // breaks out, and the message names viewAllBtn.
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.headerPaychecks;
      TextView headerPaychecks = ViewBindings.findChildViewById(rootView, id);
      if (headerPaychecks == null) {
        break missingId;
      }

      id = R.id.olderPaycheckAmount;
      TextView olderPaycheckAmount = ViewBindings.findChildViewById(rootView, id);
      if (olderPaycheckAmount == null) {
        break missingId;
      }

      id = R.id.olderPaycheckContainer;
      ConstraintLayout olderPaycheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (olderPaycheckContainer == null) {
        break missingId;
      }

      id = R.id.olderPaycheckDate;
      TextView olderPaycheckDate = ViewBindings.findChildViewById(rootView, id);
      if (olderPaycheckDate == null) {
        break missingId;
      }

      id = R.id.olderPaycheckPendingLabel;
      TextView olderPaycheckPendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (olderPaycheckPendingLabel == null) {
        break missingId;
      }

      id = R.id.paychecksContainer;
      ConstraintLayout paychecksContainer = ViewBindings.findChildViewById(rootView, id);
      if (paychecksContainer == null) {
        break missingId;
      }

      id = R.id.paychecksParentContainer;
      ConstraintLayout paychecksParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paychecksParentContainer == null) {
        break missingId;
      }

      id = R.id.recentPaycheckAmount;
      TextView recentPaycheckAmount = ViewBindings.findChildViewById(rootView, id);
      if (recentPaycheckAmount == null) {
        break missingId;
      }

      id = R.id.recentPaycheckContainer;
      ConstraintLayout recentPaycheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentPaycheckContainer == null) {
        break missingId;
      }

      id = R.id.recentPaycheckDate;
      TextView recentPaycheckDate = ViewBindings.findChildViewById(rootView, id);
      if (recentPaycheckDate == null) {
        break missingId;
      }

      id = R.id.recentPaycheckPendingLabel;
      TextView recentPaycheckPendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (recentPaycheckPendingLabel == null) {
        break missingId;
      }

      id = R.id.viewAllBtn;
      TextView viewAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAllBtn == null) {
        break missingId;
      }

      // Reached only after all thirteen views are found. The root must itself be a
      // ConstraintLayout or this cast throws.
      return new LayoutPaychecksBinding((ConstraintLayout) rootView, emptyText, headerPaychecks,
          olderPaycheckAmount, olderPaycheckContainer, olderPaycheckDate, olderPaycheckPendingLabel,
          paychecksContainer, paychecksParentContainer, recentPaycheckAmount,
          recentPaycheckContainer, recentPaycheckDate, recentPaycheckPendingLabel, viewAllBtn);
    }
    // The id left over from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
