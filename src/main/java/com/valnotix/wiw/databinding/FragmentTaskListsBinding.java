/*
 * Wraps the task-lists layout so callers reach its message text, list and refresh container
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each required child by id, then either returns a binding or throws
 * an exception that names the first child it could not find. The root view is itself the refresh
 * layout, so getRoot and swipe return the same object.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class FragmentTaskListsBinding implements ViewBinding {
  @NonNull
  private final ThemeAwareSwipeRefreshLayout rootView;

  @NonNull
  public final TextView noTasksText;

  @NonNull
  public final RecyclerView recycler;

  /**
   * This is not a child view: bind casts the root and stores that same object here and in
   * rootView.
   */
  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipe;

  private FragmentTaskListsBinding(@NonNull ThemeAwareSwipeRefreshLayout rootView,
      @NonNull TextView noTasksText, @NonNull RecyclerView recycler,
      @NonNull ThemeAwareSwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.noTasksText = noTasksText;
    this.recycler = recycler;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ThemeAwareSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach false lets the parent supply layout parameters, and
    // the check below still decides whether to attach. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_task_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskListsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the missing view. For example,
    // if recycler is absent, the message ends with the resource name of R.id.recycler.
    missingId: {
      id = R.id.no_tasks_text;
      TextView noTasksText = ViewBindings.findChildViewById(rootView, id);
      if (noTasksText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      ThemeAwareSwipeRefreshLayout swipe = (ThemeAwareSwipeRefreshLayout) rootView;

      return new FragmentTaskListsBinding((ThemeAwareSwipeRefreshLayout) rootView, noTasksText,
          recycler, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
