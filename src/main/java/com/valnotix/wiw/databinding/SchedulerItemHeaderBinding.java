/*
 * Binds scheduler_item_header, whose root is itself the TextView exposed as date, so bind performs
 * no child lookups. inflate inflates the resource, attaches it to a parent only when asked and
 * calls bind.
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

public final class SchedulerItemHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView date;

  private SchedulerItemHeaderBinding(@NonNull TextView rootView, @NonNull TextView date) {
    this.rootView = rootView;
    this.date = date;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulerItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulerItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.scheduler_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulerItemHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // date and getRoot() are the same object. A root of another class throws ClassCastException
    // here, and a null root has already failed above with the message rootView.
    TextView date = (TextView) rootView;

    return new SchedulerItemHeaderBinding((TextView) rootView, date);
  }
}
