/*
 * Wraps the list_item_task_crud layout, a ConstraintLayout root carrying a Material
 * TextInputLayout and a TextInputEditText. Inflation goes through inflate, which passes the new
 * root to bind. bind checks the edit text first and then the layout, and throws naming the first
 * one absent. The two fields let a caller read or set the entered text and reach the input layout
 * around it.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnotix.wiw.R;

public final class ListItemTaskCrudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText taskInputEditText;

  @NonNull
  public final TextInputLayout taskInputLayout;

  private ListItemTaskCrudBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText taskInputEditText, @NonNull TextInputLayout taskInputLayout) {
    this.rootView = rootView;
    this.taskInputEditText = taskInputEditText;
    this.taskInputLayout = taskInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTaskCrudBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTaskCrudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so attaching is governed only by attachToParent below.
    View root = inflater.inflate(R.layout.list_item_task_crud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTaskCrudBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both views are absent, the message names taskInputEditText, since it is checked first and
    // the block exits at once.
    missingId: {
      id = R.id.taskInputEditText;
      TextInputEditText taskInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (taskInputEditText == null) {
        break missingId;
      }

      id = R.id.taskInputLayout;
      TextInputLayout taskInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskInputLayout == null) {
        break missingId;
      }

      // The cast fails if the root is not a ConstraintLayout.
      return new ListItemTaskCrudBinding((ConstraintLayout) rootView, taskInputEditText,
          taskInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
