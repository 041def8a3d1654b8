/*
 * Wraps the activity_user_detail layout, whose only exposed view is its own FrameLayout root.
 * Because of that, bind needs no child lookup and can never report a missing view. The inflate
 * methods follow the usual pattern: attaching is optional, and when it is requested the parent
 * must be non-null.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class ActivityUserDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView, since bind passes one view for both.
   */
  @NonNull
  public final FrameLayout activityUserDetailRoot;

  private ActivityUserDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityUserDetailRoot) {
    this.rootView = rootView;
    this.activityUserDetailRoot = activityUserDetailRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and be stored, because no child lookup
    // happens that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    FrameLayout activityUserDetailRoot = (FrameLayout) rootView;

    return new ActivityUserDetailBinding((FrameLayout) rootView, activityUserDetailRoot);
  }
}
