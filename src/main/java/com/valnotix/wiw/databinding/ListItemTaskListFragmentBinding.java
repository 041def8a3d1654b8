/*
 * Holds the views of the list_item_task_list_fragment layout: a ConstraintLayout root with a
 * divider View and a taskListName TextView. inflate creates the layout and passes its root to
 * bind. bind resolves both ids in order and throws a NullPointerException naming the first that is
 * missing. Once bound, the public fields give direct access to the views without further lookups.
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

public final class ListItemTaskListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView taskListName;

  private ListItemTaskListFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView taskListName) {
    this.rootView = rootView;
    this.divider = divider;
    this.taskListName = taskListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTaskListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent and does not attach, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTaskListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below, not by the inflater. When it is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.list_item_task_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTaskListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This lookup runs only when divider exists, so a missing taskListName leaves id at
      // R.id.taskListName for the message.
      id = R.id.taskListName;
      TextView taskListName = ViewBindings.findChildViewById(rootView, id);
      if (taskListName == null) {
        break missingId;
      }

      return new ListItemTaskListFragmentBinding((ConstraintLayout) rootView, divider,
          taskListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
