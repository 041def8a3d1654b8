/*
 * Binds the time-off requests list layout and exposes thirteen required child views plus the root
 * refresh layout as final fields. inflate builds the tree from
 * R.layout.fragment_time_off_requests_list and hands it to bind. bind looks up every child under
 * the given root and fails fast on the first one it does not find. The swipe field and getRoot
 * refer to the root view itself, so the layout's top element must be a
 * ThemeAwareSwipeRefreshLayout. All fields are set once in the private constructor, and instances
 * come only from bind.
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

public final class FragmentTimeOffRequestsListBinding implements ViewBinding {
  @NonNull
  private final ThemeAwareSwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout emptyRequests;

  @NonNull
  public final ImageView emptyRequestsCreate;

  @NonNull
  public final TextView emptyRequestsDesc;

  @NonNull
  public final TextView emptyRequestsDescTrial;

  @NonNull
  public final TextView emptyRequestsHeaderTrial;

  @NonNull
  public final ConstraintLayout emptyRequestsTrial;

  @NonNull
  public final ConstraintLayout emptyStateFiltersContainer;

  @NonNull
  public final TextView emptyStateFiltersLabel;

  @NonNull
  public final TextView learnMoreTrial;

  @NonNull
  public final TextView loadOlderRequests;

  /**
   * findChildViewById is generic, so the type check happens on assignment in bind. A view with
   * this id but a different class fails there with a ClassCastException, not with the missing-view
   * message.
   */
  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView resetFiltersButton;

  /**
   * This aliases the root. bind casts rootView and passes it twice, so swipe and getRoot() are the
   * same instance.
   */
  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipe;

  private FragmentTimeOffRequestsListBinding(@NonNull ThemeAwareSwipeRefreshLayout rootView,
      @NonNull ConstraintLayout emptyRequests, @NonNull ImageView emptyRequestsCreate,
      @NonNull TextView emptyRequestsDesc, @NonNull TextView emptyRequestsDescTrial,
      @NonNull TextView emptyRequestsHeaderTrial, @NonNull ConstraintLayout emptyRequestsTrial,
      @NonNull ConstraintLayout emptyStateFiltersContainer,
      @NonNull TextView emptyStateFiltersLabel, @NonNull TextView learnMoreTrial,
      @NonNull TextView loadOlderRequests, @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull RecyclerView recycler, @NonNull TextView resetFiltersButton,
      @NonNull ThemeAwareSwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.emptyRequests = emptyRequests;
    this.emptyRequestsCreate = emptyRequestsCreate;
    this.emptyRequestsDesc = emptyRequestsDesc;
    this.emptyRequestsDescTrial = emptyRequestsDescTrial;
    this.emptyRequestsHeaderTrial = emptyRequestsHeaderTrial;
    this.emptyRequestsTrial = emptyRequestsTrial;
    this.emptyStateFiltersContainer = emptyStateFiltersContainer;
    this.emptyStateFiltersLabel = emptyStateFiltersLabel;
    this.learnMoreTrial = learnMoreTrial;
    this.loadOlderRequests = loadOlderRequests;
    this.lottieLoading = lottieLoading;
    this.recycler = recycler;
    this.resetFiltersButton = resetFiltersButton;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ThemeAwareSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeOffRequestsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false makes the inflated root take no layout parameters from a
    // container, and it stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeOffRequestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached first, so bind always receives the layout's own top element
    // and not the parent. Attaching afterwards with attachToParent true requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_time_off_requests_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeOffRequestsListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching. A break therefore leaves id set to the view that
    // was not found, and the code after the block turns it into a resource name.
    missingId: {
      // The lookups run in order of id name, so when several views are absent only the first in
      // that order is reported. For example, if both empty_requests_desc and recycler are absent,
      // the message names empty_requests_desc.
      id = R.id.empty_requests;
      ConstraintLayout emptyRequests = ViewBindings.findChildViewById(rootView, id);
      if (emptyRequests == null) {
        break missingId;
      }

      id = R.id.empty_requests_create;
      ImageView emptyRequestsCreate = ViewBindings.findChildViewById(rootView, id);
      if (emptyRequestsCreate == null) {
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

      id = R.id.lottie_loading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      // The search is limited to descendants of this rootView, so the same recycler id in another
      // layout does not interfere.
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

      // The cast is reached only after all thirteen children are found. A root of another class
      // throws ClassCastException here instead of the missing-view exception.
      ThemeAwareSwipeRefreshLayout swipe = (ThemeAwareSwipeRefreshLayout) rootView;

      return new FragmentTimeOffRequestsListBinding((ThemeAwareSwipeRefreshLayout) rootView,
          emptyRequests, emptyRequestsCreate, emptyRequestsDesc, emptyRequestsDescTrial,
          emptyRequestsHeaderTrial, emptyRequestsTrial, emptyStateFiltersContainer,
          emptyStateFiltersLabel, learnMoreTrial, loadOlderRequests, lottieLoading, recycler,
          resetFiltersButton, swipe);
    }
    // getResourceName gives the full name in package:id/entry form. The exception text is the
    // fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
