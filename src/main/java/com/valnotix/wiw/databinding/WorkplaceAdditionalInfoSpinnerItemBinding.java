/*
 * Binds the workplace_additional_info_spinner_item layout, whose root is itself a TextView, so
 * bind makes no child lookups. The root and the public field refer to the same object, and the
 * inflate overloads simply pass the new tree to bind.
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

public final class WorkplaceAdditionalInfoSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView workplaceAdditionalInfoSpinnerItem;

  private WorkplaceAdditionalInfoSpinnerItemBinding(@NonNull TextView rootView,
      @NonNull TextView workplaceAdditionalInfoSpinnerItem) {
    this.rootView = rootView;
    this.workplaceAdditionalInfoSpinnerItem = workplaceAdditionalInfoSpinnerItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkplaceAdditionalInfoSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkplaceAdditionalInfoSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, when present, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.workplace_additional_info_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkplaceAdditionalInfoSpinnerItemBinding bind(@NonNull View rootView) {
    // Checked by hand because a cast of null succeeds, so without this check bind would return a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; this same object becomes both the
    // root and the field.
    TextView textView = (TextView) rootView;

    return new WorkplaceAdditionalInfoSpinnerItemBinding((TextView) rootView, textView);
  }
}
