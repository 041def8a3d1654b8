/*
 * Wraps a delete-option row whose whole layout is a single TextView. Both inflate methods pass the
 * new view to bind, which rejects null and exposes that one view as both the root and text1.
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

public final class ListItemEmployeeDeleteOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as the root; text set through either reference shows in the same
   * view.
   */
  @NonNull
  public final TextView text1;

  private ListItemEmployeeDeleteOptionBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmployeeDeleteOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmployeeDeleteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is the TextView itself, returned because attach is false. The addView step
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_employee_delete_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmployeeDeleteOptionBinding bind(@NonNull View rootView) {
    // No child lookup is needed, so null is the only case checked; it throws with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView, before the binding is built.
    TextView text1 = (TextView) rootView;

    return new ListItemEmployeeDeleteOptionBinding((TextView) rootView, text1);
  }
}
