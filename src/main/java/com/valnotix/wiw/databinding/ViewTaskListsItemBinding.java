/*
 * Wraps one entry of the task lists, a ConstraintLayout root with two TextViews under the
 * task_list_completed and task_list_name ids. The root is exposed twice, through getRoot and
 * through rootTaskItems, and both point at the same view. bind fills the two text fields by id and
 * throws, naming the first one it cannot find.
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

public final class ViewTaskListsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootTaskItems;

  @NonNull
  public final TextView taskListCompleted;

  @NonNull
  public final TextView taskListName;

  private ViewTaskListsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootTaskItems, @NonNull TextView taskListCompleted,
      @NonNull TextView taskListName) {
    this.rootView = rootView;
    this.rootTaskItems = rootTaskItems;
    this.taskListCompleted = taskListCompleted;
    this.taskListName = taskListName;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskListsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskListsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this entry's own root, which bind casts to ConstraintLayout.
    // The parent only supplies layout params unless attachToParent adds the view afterwards.
    View root = inflater.inflate(R.layout.view_task_lists_item, parent, false);
if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskListsItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    ConstraintLayout rootTaskItems = (ConstraintLayout) rootView;

    int id;
// rootTaskItems was cast before this block, so a root of the wrong type fails with
// ClassCastException before any id is checked. task_list_completed is checked first, so if both
// text views are absent the message names it rather than task_list_name.
missingId: {
      id = R.id.task_list_completed;
      TextView taskListCompleted = ViewBindings.findChildViewById(rootView, id);
      if (taskListCompleted == null) {
        break missingId;
      }

      id = R.id.task_list_name;
      TextView taskListName = ViewBindings.findChildViewById(rootView, id);
      if (taskListName == null) {
        break missingId;
      }

      return new ViewTaskListsItemBinding((ConstraintLayout) rootView, rootTaskItems,
          taskListCompleted, taskListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
