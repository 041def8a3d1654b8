/*
 * Gives typed access to the views of the dash_item_wage_access layout. inflate builds the tree and
 * hands its root to bind. bind looks up each required child by ID and either throws at the first
 * absent one or passes all of them to the private constructor, whose final fields tie the binding
 * to that one tree.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class DashItemWageAccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final ImageView ewaIcon;

  @NonNull
  public final TextView ewaValue;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than searching for
   * it.
   */
  @NonNull
  public final RelativeLayout rootCardNextShift;

  @NonNull
  public final TextView valueLabel;

  private DashItemWageAccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alertIcon,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView emptyLabel,
      @NonNull ImageView ewaIcon, @NonNull TextView ewaValue,
      @NonNull RelativeLayout rootCardNextShift, @NonNull TextView valueLabel) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.constraintLayout = constraintLayout;
    this.emptyLabel = emptyLabel;
    this.ewaIcon = ewaIcon;
    this.ewaValue = ewaValue;
    this.rootCardNextShift = rootCardNextShift;
    this.valueLabel = valueLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashItemWageAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashItemWageAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that parent only supplies layout params, and attaching
    // happens below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dash_item_wage_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashItemWageAccessBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first missing ID. For
    // example, with ewa_icon absent the block exits holding R.id.ewa_icon, and the later lookups
    // never run.
    missingId: {
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.empty_label;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      id = R.id.ewa_icon;
      ImageView ewaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ewaIcon == null) {
        break missingId;
      }

      id = R.id.ewa_value;
      TextView ewaValue = ViewBindings.findChildViewById(rootView, id);
      if (ewaValue == null) {
        break missingId;
      }

      // Not searched for, because findChildViewById looks only below rootView, so this step cannot
      // fail.
      RelativeLayout rootCardNextShift = (RelativeLayout) rootView;

      id = R.id.value_label;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DashItemWageAccessBinding((RelativeLayout) rootView, alertIcon, constraintLayout,
          emptyLabel, ewaIcon, ewaValue, rootCardNextShift, valueLabel);
    }
    // Reached only by a break; the int ID is turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
