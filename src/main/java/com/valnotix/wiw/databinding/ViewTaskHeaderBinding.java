/*
 * Wraps the task header layout, a RelativeLayout root with one TextView under the task_list_title
 * id. Inflation goes through bind, which fetches that child once so later code reads the field
 * instead of searching the tree.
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
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ViewTaskHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView taskListTitle;

  private ViewTaskHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView taskListTitle) {
    this.rootView = rootView;
    this.taskListTitle = taskListTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With true it would return the parent, and bind
    // would then search for the child and cast the wrong view.
    View root = inflater.inflate(R.layout.view_task_header, parent, false);
if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
missingId: {
      id = R.id.task_list_title;
      TextView taskListTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskListTitle == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ViewTaskHeaderBinding((RelativeLayout) rootView, taskListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
