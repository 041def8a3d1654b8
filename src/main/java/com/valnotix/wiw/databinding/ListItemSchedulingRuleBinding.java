/*
 * Ties the views of the list_item_scheduling_rule layout to typed fields. inflate builds the view
 * tree from the layout resource and hands its root to bind, which finds the bullet and text views
 * and wraps them with the ConstraintLayout root. Callers reach the row's views through the public
 * fields and the root through getRoot.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemSchedulingRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView scheduleRuleBullet;

  @NonNull
  public final AppCompatTextView scheduleRuleText;

  private ListItemSchedulingRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView scheduleRuleBullet, @NonNull AppCompatTextView scheduleRuleText) {
    this.rootView = rootView;
    this.scheduleRuleBullet = scheduleRuleBullet;
    this.scheduleRuleText = scheduleRuleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSchedulingRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSchedulingRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is honoured by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_scheduling_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSchedulingRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that lookup, so only the first missing view
    // is reported; e.g., a found bullet and a missing text leave id at R.id.scheduleRuleText.
    missingId: {
      id = R.id.scheduleRuleBullet;
      AppCompatTextView scheduleRuleBullet = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRuleBullet == null) {
        break missingId;
      }

      id = R.id.scheduleRuleText;
      AppCompatTextView scheduleRuleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRuleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ListItemSchedulingRuleBinding((ConstraintLayout) rootView, scheduleRuleBullet,
          scheduleRuleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
