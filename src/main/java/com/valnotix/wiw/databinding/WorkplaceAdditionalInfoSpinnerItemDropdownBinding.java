/*
 * Binds the workplace_additional_info_spinner_item_dropdown layout, whose root is a single
 * TextView exposed both by getRoot and by the text1 field. The inflate overloads create that view
 * and pass it to bind, which only checks for null and casts.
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

public final class WorkplaceAdditionalInfoSpinnerItemDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private WorkplaceAdditionalInfoSpinnerItemDropdownBinding(@NonNull TextView rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkplaceAdditionalInfoSpinnerItemDropdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkplaceAdditionalInfoSpinnerItemDropdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the TextView itself; any attaching happens by
    // hand just below.
    View root = inflater.inflate(R.layout.workplace_additional_info_spinner_item_dropdown, parent, false);
    // A null parent with attachToParent set to true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkplaceAdditionalInfoSpinnerItemDropdownBinding bind(@NonNull View rootView) {
    // Needed because casting null would not fail, and the binding would then hold null in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than a TextView throws ClassCastException here; text1 and rootView end up as
    // the same object.
    TextView textView = (TextView) rootView;

    return new WorkplaceAdditionalInfoSpinnerItemDropdownBinding((TextView) rootView, textView);
  }
}
