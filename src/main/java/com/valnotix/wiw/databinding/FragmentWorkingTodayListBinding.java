/*
 * Binds the fragment_working_today_list layout: a LinearLayout, a LottieAnimationView, a
 * RecyclerView, a SwipeRefreshLayout, and an included layout that gets its own nested binding.
 * bind resolves each child in order and hands the included subtree to LayoutNoDataBinding.bind. If
 * any id is missing, it throws an exception naming the first one.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.R;

public final class FragmentWorkingTodayListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonClockin;

  @NonNull
  public final LottieAnimationView lottieLoading;

  /**
   * A nested binding object rather than a View. It is built from the view found at no_data_layout.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The same object as rootView: the root itself cast to RelativeLayout, exposed publicly while
   * rootView stays private.
   */
  @NonNull
  public final RelativeLayout workingTodayListRootView;

  private FragmentWorkingTodayListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonClockin, @NonNull LottieAnimationView lottieLoading,
      @NonNull LayoutNoDataBinding noDataLayout, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout workingTodayListRootView) {
    this.rootView = rootView;
    this.buttonClockin = buttonClockin;
    this.lottieLoading = lottieLoading;
    this.noDataLayout = noDataLayout;
    this.recycler = recycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.workingTodayListRootView = workingTodayListRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingTodayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingTodayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout root. If attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_working_today_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingTodayListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_clockin;
      LinearLayout buttonClockin = rootView.findViewById(id);
      if (buttonClockin == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = rootView.findViewById(id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      View noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The included subtree is bound as soon as its view is found, before recycler and
      // swipe_refresh_layout are looked up. A failure inside that nested bind therefore happens
      // before those two ids are checked.
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Not found by id. The root passed in is reused, so it must be a RelativeLayout or this cast
      // throws ClassCastException.
      RelativeLayout workingTodayListRootView = (RelativeLayout) rootView;

      return new FragmentWorkingTodayListBinding((RelativeLayout) rootView, buttonClockin,
          lottieLoading, binding_noDataLayout, recycler, swipeRefreshLayout, workingTodayListRootView);
    }
    // Reached only through a break. The id still names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
