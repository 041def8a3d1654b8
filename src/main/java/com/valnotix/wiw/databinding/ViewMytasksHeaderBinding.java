/*
 * Exposes a header layout's task type and list title text views under a ConstraintLayout root.
 * inflate makes the tree and passes it to bind, which checks both children before the private
 * constructor runs, so a binding either holds both views or is not created.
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

public final class ViewMytasksHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView taskType;

  @NonNull
  public final TextView tasksListTitle;

  private ViewMytasksHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView taskType,
      @NonNull TextView tasksListTitle) {
    this.rootView = rootView;
    this.taskType = taskType;
    this.tasksListTitle = tasksListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMytasksHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: there is no parent, so nothing is attached and the root's
    // layout params are not built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMytasksHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mytasks_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMytasksHeaderBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The layout ids use underscores, task_type and tasks_list_title, while the fields use camel
      // case, so a rename in the layout must be matched by the constants read here.
      id = R.id.task_type;
      TextView taskType = ViewBindings.findChildViewById(rootView, id);
      if (taskType == null) {
        break missingId;
      }

      id = R.id.tasks_list_title;
      TextView tasksListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tasksListTitle == null) {
        break missingId;
      }

      return new ViewMytasksHeaderBinding((ConstraintLayout) rootView, taskType, tasksListTitle);
    }
    // Only the first missing id is reported: with both children absent, the message names
    // task_type, and the lookup never reaches tasks_list_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
