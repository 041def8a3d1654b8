/*
 * Binds list_item_employee_position, a layout made of one AppCompatTextView. rootView and
 * positionName hold the same object, so text set through the field shows in the row that getRoot
 * returns.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class ListItemEmployeePositionBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView positionName;

  private ListItemEmployeePositionBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView positionName) {
    this.rootView = rootView;
    this.positionName = positionName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmployeePositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching; the caller adds the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmployeePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to the parent only on request, so bind always receives
    // the text view itself. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_employee_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmployeePositionBinding bind(@NonNull View rootView) {
    // This guard is needed because no child lookup touches rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an AppCompatTextView.
    AppCompatTextView positionName = (AppCompatTextView) rootView;

    return new ListItemEmployeePositionBinding((AppCompatTextView) rootView, positionName);
  }
}
