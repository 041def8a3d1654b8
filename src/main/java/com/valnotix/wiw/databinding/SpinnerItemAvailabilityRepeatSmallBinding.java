/*
 * Wraps the small availability repeat spinner item layout, whose root is a single TextView with no
 * children to find. The inflate methods inflate the layout and pass its root to bind, which checks
 * it for null and casts it.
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

public final class SpinnerItemAvailabilityRepeatSmallBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerItemAvailabilityRepeatSmallBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemAvailabilityRepeatSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemAvailabilityRepeatSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attaching is left to the addView call that
    // follows.
    View root = inflater.inflate(R.layout.spinner_item_availability_repeat_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemAvailabilityRepeatSmallBinding bind(@NonNull View rootView) {
    // The explicit check keeps a null root out of the binding, which the cast alone would allow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerItemAvailabilityRepeatSmallBinding((TextView) rootView);
  }
}
