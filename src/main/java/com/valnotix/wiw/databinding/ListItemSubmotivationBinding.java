/*
 * Holds typed references to the views of the list_item_submotivation layout: a ConstraintLayout
 * root with a divider, a label TextView and a check ImageView. Both inflate overloads end in bind.
 * bind looks up each required id in order and either builds the holder or throws, naming the first
 * id it could not find. Callers reach the child views through the public final fields and the root
 * through getRoot.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemSubmotivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView motivationLabel;

  @NonNull
  public final ImageView selectedCheck;

  private ListItemSubmotivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView motivationLabel, @NonNull ImageView selectedCheck) {
    this.rootView = rootView;
    this.divider = divider;
    this.motivationLabel = motivationLabel;
    this.selectedCheck = selectedCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubmotivationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the returned
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubmotivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so parent only supplies layout params
    // and attaching is done separately below. If attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_submotivation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubmotivationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. For example, if divider is found but motivationLabel is not, id
    // is left at R.id.motivationLabel, selected_check is never searched, and the exception names
    // motivationLabel.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.motivationLabel;
      TextView motivationLabel = ViewBindings.findChildViewById(rootView, id);
      if (motivationLabel == null) {
        break missingId;
      }

      id = R.id.selected_check;
      ImageView selectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheck == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemSubmotivationBinding((ConstraintLayout) rootView, divider,
          motivationLabel, selectedCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
