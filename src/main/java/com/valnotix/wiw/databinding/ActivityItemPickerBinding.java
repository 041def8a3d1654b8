/*
 * Gives typed access to the item picker layout's views: a loading animation, a recycler list, a
 * swipe-refresh container and a toolbar. Both inflate methods build the tree from
 * R.layout.activity_item_picker and hand it to bind. bind is also the entry point for a tree
 * inflated elsewhere. bind checks each required descendant by id and throws a NullPointerException
 * naming the first missing one before any binding object is created.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class ActivityItemPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Refers to the same view as rootView, because bind assigns it from the root by cast rather than
   * by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootItemPicker;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityItemPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout rootItemPicker,
      @NonNull ThemeAwareSwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.recycler = recycler;
    this.rootItemPicker = rootItemPicker;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. Attaching is done
    // by addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_item_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie_loading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // No lookup or null check here because the root passed in is used directly. This field
      // therefore cannot be missing, only of the wrong type, and a wrong type throws
      // ClassCastException.
      ConstraintLayout rootItemPicker = (ConstraintLayout) rootView;

      id = R.id.swipeRefresh;
      ThemeAwareSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityItemPickerBinding((ConstraintLayout) rootView, lottieLoading, recycler,
          rootItemPicker, swipeRefresh, toolbar);
    }
    // id still holds the lookup that broke out of the block. For example, if only swipeRefresh is
    // absent, the message names R.id.swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
