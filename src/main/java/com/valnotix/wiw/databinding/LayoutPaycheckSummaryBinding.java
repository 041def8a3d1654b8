/*
 * Holds typed references to the paycheck summary layout: a RelativeLayout root, seven divider
 * views, and six rows that each have a ConstraintLayout container with a label TextView and a
 * value TextView. Both inflate methods end in bind, and bind can also be called directly on a view
 * that is already inflated. Bind looks up every child by id and passes them all to the private
 * constructor, so an instance exists only after every lookup succeeded. The references are final
 * and never refreshed, so they stay tied to the view tree that bind was given.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutPaycheckSummaryBinding implements ViewBinding {
  /**
   * Bind casts the given view to RelativeLayout before storing it here, so getRoot can return the
   * narrower type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The seven dividers are typed as plain View, so bind checks only that each id exists and
   * accepts any view class for it.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  /**
   * Each row keeps the same pattern of ConstraintLayout container, TextView label and TextView
   * value, and bind rejects the layout if any of these eighteen ids is absent.
   */
  @NonNull
  public final ConstraintLayout grossPayContainer;

  @NonNull
  public final TextView grossPayLabel;

  @NonNull
  public final TextView grossPayValue;

  @NonNull
  public final ConstraintLayout netPayContainer;

  @NonNull
  public final TextView netPayLabel;

  @NonNull
  public final TextView netPayValue;

  @NonNull
  public final ConstraintLayout payDateContainer;

  @NonNull
  public final TextView payDateLabel;

  @NonNull
  public final TextView payDateValue;

  @NonNull
  public final ConstraintLayout payPeriodContainer;

  @NonNull
  public final TextView payPeriodLabel;

  @NonNull
  public final TextView payPeriodValue;

  @NonNull
  public final ConstraintLayout paymentMethodContainer;

  @NonNull
  public final TextView paymentMethodLabel;

  @NonNull
  public final TextView paymentMethodValue;

  @NonNull
  public final ConstraintLayout taxesDeductionsContainer;

  @NonNull
  public final TextView taxesDeductionsLabel;

  @NonNull
  public final TextView taxesDeductionsValue;

  /**
   * Only stores the references and does no checks of its own; bind is its only caller, which is
   * what makes every public field non-null.
   */
  private LayoutPaycheckSummaryBinding(@NonNull RelativeLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull View divider6, @NonNull View divider7,
      @NonNull ConstraintLayout grossPayContainer, @NonNull TextView grossPayLabel,
      @NonNull TextView grossPayValue, @NonNull ConstraintLayout netPayContainer,
      @NonNull TextView netPayLabel, @NonNull TextView netPayValue,
      @NonNull ConstraintLayout payDateContainer, @NonNull TextView payDateLabel,
      @NonNull TextView payDateValue, @NonNull ConstraintLayout payPeriodContainer,
      @NonNull TextView payPeriodLabel, @NonNull TextView payPeriodValue,
      @NonNull ConstraintLayout paymentMethodContainer, @NonNull TextView paymentMethodLabel,
      @NonNull TextView paymentMethodValue, @NonNull ConstraintLayout taxesDeductionsContainer,
      @NonNull TextView taxesDeductionsLabel, @NonNull TextView taxesDeductionsValue) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.grossPayContainer = grossPayContainer;
    this.grossPayLabel = grossPayLabel;
    this.grossPayValue = grossPayValue;
    this.netPayContainer = netPayContainer;
    this.netPayLabel = netPayLabel;
    this.netPayValue = netPayValue;
    this.payDateContainer = payDateContainer;
    this.payDateLabel = payDateLabel;
    this.payDateValue = payDateValue;
    this.payPeriodContainer = payPeriodContainer;
    this.payPeriodLabel = payPeriodLabel;
    this.payPeriodValue = payPeriodValue;
    this.paymentMethodContainer = paymentMethodContainer;
    this.paymentMethodLabel = paymentMethodLabel;
    this.paymentMethodValue = paymentMethodValue;
    this.taxesDeductionsContainer = taxesDeductionsContainer;
    this.taxesDeductionsLabel = taxesDeductionsLabel;
    this.taxesDeductionsValue = taxesDeductionsValue;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout parameters, and the
   * caller must add the returned root to a view tree itself.
   */
  @NonNull
  public static LayoutPaycheckSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaycheckSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters for the root. Attaching here would make
    // inflate return the parent instead of the new root, and bind would then search the parent.
    View root = inflater.inflate(R.layout.layout_paycheck_summary, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here, before
      // any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in the order the fields are declared and stops at the first id that is
   * absent.
   */
  @NonNull
  public static LayoutPaycheckSummaryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.divider1;
      // findChildViewById searches the root's descendants, not the root view itself.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Example: if divider3 is absent, id still holds R.id.divider3 when the break runs, none of
      // the later ids are looked up, and the message names divider3's resource.
      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.grossPayContainer;
      // The generic result is cast to ConstraintLayout on assignment, so a view with this id but
      // another class throws ClassCastException instead of reaching the missing-id path.
      ConstraintLayout grossPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (grossPayContainer == null) {
        break missingId;
      }

      id = R.id.grossPayLabel;
      TextView grossPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (grossPayLabel == null) {
        break missingId;
      }

      id = R.id.grossPayValue;
      TextView grossPayValue = ViewBindings.findChildViewById(rootView, id);
      if (grossPayValue == null) {
        break missingId;
      }

      id = R.id.netPayContainer;
      ConstraintLayout netPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (netPayContainer == null) {
        break missingId;
      }

      id = R.id.netPayLabel;
      TextView netPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (netPayLabel == null) {
        break missingId;
      }

      id = R.id.netPayValue;
      TextView netPayValue = ViewBindings.findChildViewById(rootView, id);
      if (netPayValue == null) {
        break missingId;
      }

      id = R.id.payDateContainer;
      ConstraintLayout payDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (payDateContainer == null) {
        break missingId;
      }

      id = R.id.payDateLabel;
      TextView payDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (payDateLabel == null) {
        break missingId;
      }

      id = R.id.payDateValue;
      TextView payDateValue = ViewBindings.findChildViewById(rootView, id);
      if (payDateValue == null) {
        break missingId;
      }

      id = R.id.payPeriodContainer;
      ConstraintLayout payPeriodContainer = ViewBindings.findChildViewById(rootView, id);
      if (payPeriodContainer == null) {
        break missingId;
      }

      id = R.id.payPeriodLabel;
      TextView payPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (payPeriodLabel == null) {
        break missingId;
      }

      id = R.id.payPeriodValue;
      TextView payPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (payPeriodValue == null) {
        break missingId;
      }

      id = R.id.paymentMethodContainer;
      ConstraintLayout paymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodLabel;
      TextView paymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.paymentMethodValue;
      TextView paymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodValue == null) {
        break missingId;
      }

      id = R.id.taxesDeductionsContainer;
      ConstraintLayout taxesDeductionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxesDeductionsContainer == null) {
        break missingId;
      }

      id = R.id.taxesDeductionsLabel;
      TextView taxesDeductionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxesDeductionsLabel == null) {
        break missingId;
      }

      id = R.id.taxesDeductionsValue;
      TextView taxesDeductionsValue = ViewBindings.findChildViewById(rootView, id);
      if (taxesDeductionsValue == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned views. The cast throws
      // ClassCastException if the top view of the layout is not a RelativeLayout.
      return new LayoutPaycheckSummaryBinding((RelativeLayout) rootView, divider1, divider2,
          divider3, divider4, divider5, divider6, divider7, grossPayContainer, grossPayLabel,
          grossPayValue, netPayContainer, netPayLabel, netPayValue, payDateContainer, payDateLabel,
          payDateValue, payPeriodContainer, payPeriodLabel, payPeriodValue, paymentMethodContainer,
          paymentMethodLabel, paymentMethodValue, taxesDeductionsContainer, taxesDeductionsLabel,
          taxesDeductionsValue);
    }
    // Converts the numeric id into its full resource name, so the message names the missing view
    // as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Bind throws here instead of returning null, so every caller receives a fully populated
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
