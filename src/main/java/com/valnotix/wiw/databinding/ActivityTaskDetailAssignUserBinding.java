/*
 * Binds the activity_task_detail_assign_user layout: a LinearLayout root with a RecyclerView, a
 * no_data TextView and an included toolbar. inflate builds the tree and passes it to bind. bind
 * resolves the three children in order and throws a NullPointerException naming the first missing
 * ID. The resulting holder keeps the root for getRoot and exposes the toolbar as a
 * ToolbarDefaultBinding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityTaskDetailAssignUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityTaskDetailAssignUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noData, @NonNull RecyclerView recycler,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.noData = noData;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailAssignUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailAssignUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false keeps the parent's layout params without attaching; when
    // attachment is requested below, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_task_detail_assign_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailAssignUserBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still set to the view that was missing.
    missingId: {
      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so the found View is wrapped by its own binding instead
      // of being stored directly.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityTaskDetailAssignUserBinding((LinearLayout) rootView, noData, recycler,
          binding_toolbar);
    }
    // If the no_data text view is absent, no later lookup runs and this message names the no_data
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
