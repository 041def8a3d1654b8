/*
 * Gives typed access to the views of the fragment_openshift_requests_list layout, whose root is a
 * ThemeAwareSwipeRefreshLayout, through fifteen public final fields. inflate produces the tree and
 * hands its root to bind, which resolves fourteen child ids in a fixed order and throws a
 * NullPointerException with the resource name of the first missing one. The fifteenth field,
 * swipe, is not looked up but taken from the root itself, so swipe and getRoot return the same
 * object. Which of these views are shown at any time is left to callers.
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

public final class FragmentOpenshiftRequestsListBinding implements ViewBinding {
  /**
   * The same object as swipe; both come from the single root view passed to bind.
   */
  @NonNull
  private final ThemeAwareSwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout emptyRequests;

  @NonNull
  public final TextView emptyRequestsDesc;

  @NonNull
  public final TextView emptyRequestsDescTrial;

  @NonNull
  public final TextView emptyRequestsHeaderTrial;

  @NonNull
  public final ConstraintLayout emptyRequestsTrial;

  @NonNull
  public final ImageView emptyRequestsWiwLogo;

  @NonNull
  public final ConstraintLayout emptyStateFiltersContainer;

  @NonNull
  public final TextView emptyStateFiltersLabel;

  @NonNull
  public final TextView learnMoreTrial;

  @NonNull
  public final TextView loadOlderRequests;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoadingBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView resetFiltersButton;

  /**
   * Not found by id: bind casts the root into this field, so no missing-view error can ever name
   * it.
   */
  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipe;

  private FragmentOpenshiftRequestsListBinding(@NonNull ThemeAwareSwipeRefreshLayout rootView,
      @NonNull ConstraintLayout emptyRequests, @NonNull TextView emptyRequestsDesc,
      @NonNull TextView emptyRequestsDescTrial, @NonNull TextView emptyRequestsHeaderTrial,
      @NonNull ConstraintLayout emptyRequestsTrial, @NonNull ImageView emptyRequestsWiwLogo,
      @NonNull ConstraintLayout emptyStateFiltersContainer, @NonNull TextView emptyStateFiltersLabel,
      @NonNull TextView learnMoreTrial, @NonNull TextView loadOlderRequests,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull ThemeAwareLoadingAnimationView lottieLoadingBar, @NonNull RecyclerView recycler,
      @NonNull TextView resetFiltersButton, @NonNull ThemeAwareSwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.emptyRequests = emptyRequests;
    this.emptyRequestsDesc = emptyRequestsDesc;
    this.emptyRequestsDescTrial = emptyRequestsDescTrial;
    this.emptyRequestsHeaderTrial = emptyRequestsHeaderTrial;
    this.emptyRequestsTrial = emptyRequestsTrial;
    this.emptyRequestsWiwLogo = emptyRequestsWiwLogo;
    this.emptyStateFiltersContainer = emptyStateFiltersContainer;
    this.emptyStateFiltersLabel = emptyStateFiltersLabel;
    this.learnMoreTrial = learnMoreTrial;
    this.loadOlderRequests = loadOlderRequests;
    this.lottieLoading = lottieLoading;
    this.lottieLoadingBar = lottieLoadingBar;
    this.recycler = recycler;
    this.resetFiltersButton = resetFiltersButton;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ThemeAwareSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller must add getRoot to a container itself, and the root
   * has no container layout parameters until then.
   */
  @NonNull
  public static FragmentOpenshiftRequestsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenshiftRequestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root rather than the parent; a
    // non-null parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_openshift_requests_list, parent, false);
    // Requires a non-null parent, since it is dereferenced when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenshiftRequestsListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first failed lookup ends the search, so with both empty_requests_trial and recycler
      // absent, only empty_requests_trial is reported and recycler is never checked.
      id = R.id.empty_requests;
      ConstraintLayout emptyRequests = ViewBindings.findChildViewById(rootView, id);
      if (emptyRequests == null) {
        break missingId;
      }

      id = R.id.empty_requests_desc;
      TextView emptyRequestsDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyRequestsDesc == null) {
        break missingId;
      }

      id = R.id.empty_requests_desc_trial;
      TextView emptyRequestsDescTrial = ViewBindings.findChildViewById(rootView, id);
      if (emptyRequestsDescTrial == null) {
        break missingId;
      }

      id = R.id.empty_requests_header_trial;
      TextView emptyRequestsHeaderTrial = ViewBindings.findChildViewById(rootView, id);
      if (emptyRequestsHeaderTrial == null) {
        break missingId;
      }

      id = R.id.empty_requests_trial;
      ConstraintLayout emptyRequestsTrial = ViewBindings.findChildViewById(rootView, id);
      if (emptyRequestsTrial == null) {
        break missingId;
      }

      id = R.id.empty_requests_wiw_logo;
      ImageView emptyRequestsWiwLogo = ViewBindings.findChildViewById(rootView, id);
      if (emptyRequestsWiwLogo == null) {
        break missingId;
      }

      id = R.id.empty_state_filters_container;
      ConstraintLayout emptyStateFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFiltersContainer == null) {
        break missingId;
      }

      id = R.id.empty_state_filters_label;
      TextView emptyStateFiltersLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFiltersLabel == null) {
        break missingId;
      }

      id = R.id.learn_more_trial;
      TextView learnMoreTrial = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreTrial == null) {
        break missingId;
      }

      id = R.id.load_older_requests;
      TextView loadOlderRequests = ViewBindings.findChildViewById(rootView, id);
      if (loadOlderRequests == null) {
        break missingId;
      }

      // Both loading views share a type but have separate ids, so each must be present on its own;
      // finding one does not satisfy the other.
      id = R.id.lottie_loading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.lottie_loading_bar;
      ThemeAwareLoadingAnimationView lottieLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoadingBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.reset_filters_button;
      TextView resetFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFiltersButton == null) {
        break missingId;
      }

      // swipe comes from a cast of the root rather than an id search, so it is present whenever
      // the root is, and a root of another type throws ClassCastException here, after all fourteen
      // children were found.
      ThemeAwareSwipeRefreshLayout swipe = (ThemeAwareSwipeRefreshLayout) rootView;

      // This repeats the cast above on the same object, so it cannot fail once the previous line
      // has passed.
      return new FragmentOpenshiftRequestsListBinding((ThemeAwareSwipeRefreshLayout) rootView,
          emptyRequests, emptyRequestsDesc, emptyRequestsDescTrial, emptyRequestsHeaderTrial,
          emptyRequestsTrial, emptyRequestsWiwLogo, emptyStateFiltersContainer,
          emptyStateFiltersLabel, learnMoreTrial, loadOlderRequests, lottieLoading, lottieLoadingBar,
          recycler, resetFiltersButton, swipe);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName gives
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
