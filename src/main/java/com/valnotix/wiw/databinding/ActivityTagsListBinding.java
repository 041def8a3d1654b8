/*
 * Binds the activity_tags_list layout: a ConstraintLayout root holding a RecyclerView, a
 * ThemeAwareSwipeRefreshLayout, empty-state views, a loading animation and an included toolbar.
 * inflate creates the tree and passes it to bind. bind checks seven views in a fixed order and
 * returns the holder only if every one is found. The first absent view stops binding with a
 * NullPointerException carrying its resource name. The toolbar is wrapped in a
 * ToolbarDefaultBinding so that its children are typed too.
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

public final class ActivityTagsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Empty-state ConstraintLayout, found by ID below the root and a separate view from it.
   */
  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final TextView emptyTagsDesc;

  @NonNull
  public final ImageView emptyTagsWiwLogo;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final ThemeAwareSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityTagsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyState, @NonNull TextView emptyTagsDesc,
      @NonNull ImageView emptyTagsWiwLogo,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull ThemeAwareSwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView tagsRecyclerView, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.emptyTagsDesc = emptyTagsDesc;
    this.emptyTagsWiwLogo = emptyTagsWiwLogo;
    this.lottieLoading = lottieLoading;
    this.refreshLayout = refreshLayout;
    this.tagsRecyclerView = tagsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; when attachToParent is true the root is added
    // afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_tags_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs here mix camelCase (emptyState, emptyTagsDesc) and snake_case (empty_tags_wiw_logo),
      // and each must match the layout exactly or binding fails at that step.
      id = R.id.emptyState;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.emptyTagsDesc;
      TextView emptyTagsDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyTagsDesc == null) {
        break missingId;
      }

      id = R.id.empty_tags_wiw_logo;
      ImageView emptyTagsWiwLogo = ViewBindings.findChildViewById(rootView, id);
      if (emptyTagsWiwLogo == null) {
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

      id = R.id.tagsRecyclerView;
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View because it is an included layout, and
      // ToolbarDefaultBinding types its contents.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityTagsListBinding((ConstraintLayout) rootView, emptyState, emptyTagsDesc,
          emptyTagsWiwLogo, lottieLoading, refreshLayout, tagsRecyclerView, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the stored int ID into a readable name,
    // such as com.valnotix.wiw:id/tagsRecyclerView when the recycler view is the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
