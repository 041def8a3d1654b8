/*
 * Wraps dash_item_feedback_banner, whose binding holds only its RelativeLayout root and looks up
 * no children, so bind can fail only on a null or non-RelativeLayout view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class DashItemFeedbackBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DashItemFeedbackBannerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashItemFeedbackBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashItemFeedbackBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dash_item_feedback_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashItemFeedbackBannerBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast, since casting null succeeds, and be
    // stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DashItemFeedbackBannerBinding((RelativeLayout) rootView);
  }
}
