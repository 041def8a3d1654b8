/*
 * Wraps the availability repeat spinner item layout, whose root is itself a TextView and has no
 * child views to look up. The inflate methods inflate the layout and pass its root to bind, which
 * only checks for null and casts.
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

public final class SpinnerItemAvailabilityRepeatBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerItemAvailabilityRepeatBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemAvailabilityRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemAvailabilityRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_availability_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemAvailabilityRepeatBinding bind(@NonNull View rootView) {
    // Guards against a null root even though the parameter is marked non-null, since the cast
    // alone would let a null through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerItemAvailabilityRepeatBinding((TextView) rootView);
  }
}
