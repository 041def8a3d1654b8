/*
 * Wraps the tasks-completed dialog layout: a ConstraintLayout root with a close control and a
 * view-tasks button. inflate builds the tree, and bind requires both ids, throwing with the
 * resource name of the first one absent.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * Binds R.layout.dialog_fragment_tasks_completed: the ConstraintLayout root and the views its callers use.
 */
public final class DialogFragmentTasksCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view with id close must be a TextView or a subclass; a Button also
   * passes, since Button extends TextView.
   */
  @NonNull
  public final TextView close;

  @NonNull
  public final Button viewTasks;

  private DialogFragmentTasksCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView close,
      @NonNull Button viewTasks) {
    this.rootView = rootView;
    this.close = close;
    this.viewTasks = viewTasks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTasksCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTasksCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only in the addView below; passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_fragment_tasks_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTasksCompletedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // close is checked before view_tasks, which decides the id named when both are missing.
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.view_tasks;
      Button viewTasks = ViewBindings.findChildViewById(rootView, id);
      if (viewTasks == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new DialogFragmentTasksCompletedBinding((ConstraintLayout) rootView, close, viewTasks);
    }
    // For example, a layout with close but no view_tasks throws with a message ending in
    // id/view_tasks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
