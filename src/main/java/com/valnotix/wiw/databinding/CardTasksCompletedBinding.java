/*
 * Wraps the card_tasks_completed layout, giving typed access to its three text views and to its
 * RelativeLayout root. inflate builds the view tree and passes it to bind, and bind checks the
 * three text ids in order, throwing a NullPointerException that names the first one absent.
 * rootCardTaskCompleted is not looked up by id: it is the root cast to RelativeLayout, so it and
 * getRoot refer to the same view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class CardTasksCompletedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noTasksScheduled;

  /**
   * Same view as rootView; bind takes it from the root instead of a child lookup, so it can never
   * be the id reported missing.
   */
  @NonNull
  public final RelativeLayout rootCardTaskCompleted;

  @NonNull
  public final TextView tasksCompletedPercent;

  @NonNull
  public final TextView todaysTaskLists;

  private CardTasksCompletedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noTasksScheduled, @NonNull RelativeLayout rootCardTaskCompleted,
      @NonNull TextView tasksCompletedPercent, @NonNull TextView todaysTaskLists) {
    this.rootView = rootView;
    this.noTasksScheduled = noTasksScheduled;
    this.rootCardTaskCompleted = rootCardTaskCompleted;
    this.tasksCompletedPercent = tasksCompletedPercent;
    this.todaysTaskLists = todaysTaskLists;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTasksCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTasksCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a given parent only shapes the root's layout params; passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.card_tasks_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTasksCompletedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.no_tasks_scheduled;
      TextView noTasksScheduled = rootView.findViewById(id);
      if (noTasksScheduled == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after no_tasks_scheduled has been found.
      RelativeLayout rootCardTaskCompleted = (RelativeLayout) rootView;

      id = R.id.tasks_completed_percent;
      TextView tasksCompletedPercent = rootView.findViewById(id);
      if (tasksCompletedPercent == null) {
        break missingId;
      }

      id = R.id.todays_task_lists;
      TextView todaysTaskLists = rootView.findViewById(id);
      if (todaysTaskLists == null) {
        break missingId;
      }

      return new CardTasksCompletedBinding((RelativeLayout) rootView, noTasksScheduled,
          rootCardTaskCompleted, tasksCompletedPercent, todaysTaskLists);
    }
    // If no_tasks_scheduled and tasks_completed_percent exist but todays_task_lists does not, id
    // holds R.id.todays_task_lists here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
