/*
 * Binds the current earnings panel: a RelativeLayout root with a header and five divider views. It
 * also holds four groups of container, label and value views, one each for gross pay, hours
 * worked, net pay and taxes and deductions. All eighteen children are exposed as final fields, so
 * callers can fill in texts without doing their own lookups. Either inflate overload inflates the
 * layout and passes the root to bind. bind checks every child in a fixed order and throws a
 * NullPointerException naming the first missing id, so a binding is never built with some views
 * absent.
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

public final class LayoutCurrentEarningsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentEarningsHeader;

  /**
   * The dividers are typed as plain View, so a view of any class under these ids satisfies the
   * lookup; only their presence is checked.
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
  public final ConstraintLayout grossPayContainer;

  @NonNull
  public final TextView grossPayLabel;

  /**
   * The Container, Label and Value fields repeat as one triple per figure, and bind fetches each
   * triple consecutively.
   */
  @NonNull
  public final TextView grossPayValue;

  @NonNull
  public final ConstraintLayout hoursWorkedContainer;

  @NonNull
  public final TextView hoursWorkedLabel;

  @NonNull
  public final TextView hoursWorkedValue;

  @NonNull
  public final ConstraintLayout netPayContainer;

  @NonNull
  public final TextView netPayLabel;

  @NonNull
  public final TextView netPayValue;

  @NonNull
  public final ConstraintLayout taxesDeductionsContainer;

  @NonNull
  public final TextView taxesDeductionsLabel;

  @NonNull
  public final TextView taxesDeductionsValue;

  /**
   * Private so that instances come only from bind, after every argument has been found; all
   * nineteen parameters, root included, are non-null.
   */
  private LayoutCurrentEarningsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentEarningsHeader, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull ConstraintLayout grossPayContainer, @NonNull TextView grossPayLabel,
      @NonNull TextView grossPayValue, @NonNull ConstraintLayout hoursWorkedContainer,
      @NonNull TextView hoursWorkedLabel, @NonNull TextView hoursWorkedValue,
      @NonNull ConstraintLayout netPayContainer, @NonNull TextView netPayLabel,
      @NonNull TextView netPayValue, @NonNull ConstraintLayout taxesDeductionsContainer,
      @NonNull TextView taxesDeductionsLabel, @NonNull TextView taxesDeductionsValue) {
    this.rootView = rootView;
    this.currentEarningsHeader = currentEarningsHeader;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.grossPayContainer = grossPayContainer;
    this.grossPayLabel = grossPayLabel;
    this.grossPayValue = grossPayValue;
    this.hoursWorkedContainer = hoursWorkedContainer;
    this.hoursWorkedLabel = hoursWorkedLabel;
    this.hoursWorkedValue = hoursWorkedValue;
    this.netPayContainer = netPayContainer;
    this.netPayLabel = netPayLabel;
    this.netPayValue = netPayValue;
    this.taxesDeductionsContainer = taxesDeductionsContainer;
    this.taxesDeductionsLabel = taxesDeductionsLabel;
    this.taxesDeductionsValue = taxesDeductionsValue;
  }

  /**
   * Returns the same root that bind received, narrowed to RelativeLayout; this is the view to add
   * to a hierarchy or set as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrentEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrentEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false for the inflater call so it returns the panel root rather than
    // the parent; the parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.layout_current_earnings, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrentEarningsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name, from currentEarningsHeader to
    // taxesDeductionsValue, and leave the block at the first null. For example, if grossPayLabel
    // were absent, the header, the five dividers and grossPayContainer would be found (seven
    // lookups). The eighth lookup would break with id set to R.id.grossPayLabel, the remaining ten
    // lookups would be skipped, and the message would name grossPayLabel's resource.
    missingId: {
      id = R.id.currentEarningsHeader;
      TextView currentEarningsHeader = ViewBindings.findChildViewById(rootView, id);
      if (currentEarningsHeader == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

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

      id = R.id.grossPayContainer;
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

      id = R.id.hoursWorkedContainer;
      ConstraintLayout hoursWorkedContainer = ViewBindings.findChildViewById(rootView, id);
      if (hoursWorkedContainer == null) {
        break missingId;
      }

      id = R.id.hoursWorkedLabel;
      TextView hoursWorkedLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursWorkedLabel == null) {
        break missingId;
      }

      id = R.id.hoursWorkedValue;
      TextView hoursWorkedValue = ViewBindings.findChildViewById(rootView, id);
      if (hoursWorkedValue == null) {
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

      // The root cast assumes the layout's top view is a RelativeLayout, matching getRoot's return
      // type.
      return new LayoutCurrentEarningsBinding((RelativeLayout) rootView, currentEarningsHeader,
          divider1, divider2, divider3, divider4, divider5, grossPayContainer, grossPayLabel,
          grossPayValue, hoursWorkedContainer, hoursWorkedLabel, hoursWorkedValue, netPayContainer,
          netPayLabel, netPayValue, taxesDeductionsContainer, taxesDeductionsLabel,
          taxesDeductionsValue);
    }
    // Only reached through a break, so id still holds the failed lookup; getResourceName turns it
    // into the package, type and entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
