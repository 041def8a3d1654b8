/*
 * Gives typed access to the job posting list layout, whose LinearLayout root contains a loading
 * animation, a ViewPager, a tab strip and a swipe-refresh container. Both inflate methods build
 * from R.layout.activity_job_posting_list and finish in bind, which can also wrap a tree inflated
 * elsewhere. bind looks up the four required descendants in declaration order and throws a
 * NullPointerException naming the first missing one, so a returned binding has all four set.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;
import com.valnotix.wiw.util.FontTabLayout;

public final class ActivityJobPostingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipe;

  @NonNull
  public final FontTabLayout tabs;

  private ActivityJobPostingListBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieLoading, @NonNull ViewPager pager,
      @NonNull ThemeAwareSwipeRefreshLayout swipe, @NonNull FontTabLayout tabs) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.pager = pager;
    this.swipe = swipe;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobPostingListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobPostingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params here; attaching happens separately
    // through addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_job_posting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobPostingListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the shared error path below, with id set to the view that was
    // not found.
    missingId: {
      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.swipe;
      ThemeAwareSwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tabs;
      FontTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type throws ClassCastException.
      return new ActivityJobPostingListBinding((LinearLayout) rootView, lottieLoading, pager, swipe,
          tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
