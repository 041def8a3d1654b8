/*
 * Binds the views of the activity_site_list layout to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout, which hands the new tree to bind, or pass
 * an already inflated tree to bind directly. bind finds each required child in a fixed order and
 * wraps the included toolbar in its own ToolbarDefaultBinding. It builds the holder only when
 * every view is present, and otherwise throws an exception naming the first missing ID. The root
 * ConstraintLayout is returned by getRoot and is also exposed as siteListRoot.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class ActivitySiteListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, the same object that siteListRoot holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyPostingsDesc;

  @NonNull
  public final ImageView emptyPostingsWiwLogo;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout siteListRoot;

  @NonNull
  public final RecyclerView siteRecyclerView;

  /**
   * Typed holder for the included toolbar layout, built in bind from the toolbar view found there.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivitySiteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyPostingsDesc, @NonNull ImageView emptyPostingsWiwLogo,
      @NonNull ConstraintLayout emptyState, @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull ThemeAwareSwipeRefreshLayout refreshLayout, @NonNull ConstraintLayout siteListRoot,
      @NonNull RecyclerView siteRecyclerView, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.emptyPostingsDesc = emptyPostingsDesc;
    this.emptyPostingsWiwLogo = emptyPostingsWiwLogo;
    this.emptyState = emptyState;
    this.lottieLoading = lottieLoading;
    this.refreshLayout = refreshLayout;
    this.siteListRoot = siteListRoot;
    this.siteRecyclerView = siteRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because the tree is never attached during
    // inflation; it is added afterwards when attachToParent is true, so the parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_site_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteListBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before every lookup, so after any break it
    // still holds the ID that failed and the message below can name it.
    int id;
    missingId: {
      id = R.id.empty_postings_desc;
      TextView emptyPostingsDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyPostingsDesc == null) {
        break missingId;
      }

      id = R.id.empty_postings_wiw_logo;
      ImageView emptyPostingsWiwLogo = ViewBindings.findChildViewById(rootView, id);
      if (emptyPostingsWiwLogo == null) {
        break missingId;
      }

      id = R.id.empty_state;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      ThemeAwareSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root view doubles as siteListRoot, so it is reused by cast and needs no missing-ID
      // check; a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout siteListRoot = (ConstraintLayout) rootView;

      id = R.id.siteRecyclerView;
      RecyclerView siteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (siteRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so it is found as a plain View and then bound to its
      // own typed holder.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivitySiteListBinding((ConstraintLayout) rootView, emptyPostingsDesc,
          emptyPostingsWiwLogo, emptyState, lottieLoading, refreshLayout, siteListRoot,
          siteRecyclerView, binding_toolbar);
    }
    // This line is reached only through a break. For example, if the first two lookups succeed and
    // empty_state is absent, getResourceName yields com.valnotix.wiw:id/empty_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
