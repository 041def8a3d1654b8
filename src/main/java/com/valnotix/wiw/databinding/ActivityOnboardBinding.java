/*
 * Gives typed access to the onboarding layout's views: the root RelativeLayout, a Toolbar and a
 * PanningViewPager. inflate builds activity_onboard and hands the root to bind. bind looks up each
 * required child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The root view is stored twice, as rootView and as layoutOnboard, so both refer to
 * the same object.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.workplaces.post.viewer.PanningViewPager;

public final class ActivityOnboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutOnboard;

  @NonNull
  public final Toolbar toolbarOnboard;

  @NonNull
  public final PanningViewPager viewpagerOnboard;

  private ActivityOnboardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutOnboard, @NonNull Toolbar toolbarOnboard,
      @NonNull PanningViewPager viewpagerOnboard) {
    this.rootView = rootView;
    this.layoutOnboard = layoutOnboard;
    this.toolbarOnboard = toolbarOnboard;
    this.viewpagerOnboard = viewpagerOnboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without attaching the
    // view; attachment then happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_onboard, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // The root is itself layoutOnboard; this cast throws ClassCastException if the layout's root
      // is not a RelativeLayout.
      RelativeLayout layoutOnboard = (RelativeLayout) rootView;

      id = R.id.toolbar_onboard;
      Toolbar toolbarOnboard = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOnboard == null) {
        break missingId;
      }

      id = R.id.viewpager_onboard;
      PanningViewPager viewpagerOnboard = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerOnboard == null) {
        break missingId;
      }

      return new ActivityOnboardBinding((RelativeLayout) rootView, layoutOnboard, toolbarOnboard,
          viewpagerOnboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
