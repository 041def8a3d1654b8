/*
 * Binds the activity_task_lists layout: a ConstraintLayout root holding a divider, a
 * FontTabLayout, a ViewPager and an included toolbar. Both inflate overloads end in bind, which
 * looks the children up in that order and builds the holder only when all of them are present. A
 * missing child stops binding at once with a NullPointerException that names its resource ID.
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
import androidx.viewpager.widget.ViewPager;

import com.valnotix.wiw.R;
import com.valnotix.wiw.util.FontTabLayout;

public final class ActivityTaskListsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view type carrying the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FontTabLayout tabs;

  @NonNull
  public final ViewPager taskListPager;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityTaskListsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull FontTabLayout tabs, @NonNull ViewPager taskListPager,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.tabs = tabs;
    this.taskListPager = taskListPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attachment is deferred; with attachToParent
    // true it must be non-null.
    View root = inflater.inflate(R.layout.activity_task_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskListsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tabs;
      FontTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The pager ID here is taskListPager, not pager as in the tabbed task list layout.
      id = R.id.taskListPager;
      ViewPager taskListPager = ViewBindings.findChildViewById(rootView, id);
      if (taskListPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityTaskListsBinding((ConstraintLayout) rootView, divider, tabs,
          taskListPager, binding_toolbar);
    }
    // The message uses the full resource name, for example com.valnotix.wiw:id/tabs when the
    // divider is found but the tab layout is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
