/*
 * Wraps the small drop-down row layout of the availability repeat spinner. Its root is a lone
 * TextView, so bind needs no child lookups. The inflate methods inflate the layout and hand its
 * root to bind, which rejects null and casts to TextView.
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

public final class SpinnerItemAvailabilityRepeatDropDownSmallBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerItemAvailabilityRepeatDropDownSmallBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemAvailabilityRepeatDropDownSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemAvailabilityRepeatDropDownSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself. With attachToParent true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.spinner_item_availability_repeat_drop_down_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemAvailabilityRepeatDropDownSmallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    return new SpinnerItemAvailabilityRepeatDropDownSmallBinding((TextView) rootView);
  }
}
