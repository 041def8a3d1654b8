/*
 * Binds the activity_tabbed_task_list layout: a RelativeLayout root holding a loading animation, a
 * ViewPager, a FontTabLayout and an included toolbar. Both inflate overloads end in bind. bind
 * resolves the four children in order and stops at the first missing one, throwing an exception
 * with its resource name. The holder is built only when all four are found, with the toolbar
 * wrapped in its own ToolbarDefaultBinding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.util.FontTabLayout;

public final class ActivityTabbedTaskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FontTabLayout tabs;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityTabbedTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading, @NonNull ViewPager pager,
      @NonNull FontTabLayout tabs, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabbedTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabbedTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params without attaching; the
    // optional addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tabbed_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabbedTaskListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout names the loading view lottie_loading, not lottieLoading as the site and tag
      // list layouts do, so the IDs are not interchangeable.
      id = R.id.lottie_loading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      FontTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so the found View is wrapped by ToolbarDefaultBinding
      // instead of being stored raw.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityTabbedTaskListBinding((RelativeLayout) rootView, lottieLoading, pager,
          tabs, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
