/*
 * Wraps the task list header layout, whose root is itself the single TextView, so no child lookup
 * or id check is needed.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class ViewTaskListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView locationName;

  private ViewTaskListHeaderBinding(@NonNull TextView rootView, @NonNull TextView locationName) {
    this.rootView = rootView;
    this.locationName = locationName;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_task_list_header, parent, false);
if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskListHeaderBinding bind(@NonNull View rootView) {
    // A null root would pass both casts unchanged, so this check is what keeps the non-null fields
    // from holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // locationName and rootView end up as the same object. A root that is not a TextView throws
    // ClassCastException here.
    TextView locationName = (TextView) rootView;

    return new ViewTaskListHeaderBinding((TextView) rootView, locationName);
  }
}
