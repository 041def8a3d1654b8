/*
 * Binds the list_item_start_day layout, whose root is a single TextView exposed only through
 * getRoot. inflate creates it from the layout, and bind checks it for null and casts it, so a root
 * of another type throws ClassCastException.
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

public final class ListItemStartDayBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemStartDayBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStartDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStartDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_start_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStartDayBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException naming the parameter rather than producing a
    // binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemStartDayBinding((TextView) rootView);
  }
}
