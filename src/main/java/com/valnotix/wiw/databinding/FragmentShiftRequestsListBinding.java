/*
 * Holds typed references to the views of the fragment_shift_requests_list layout, so callers can
 * reach them without repeated lookups. Either inflate overload produces the layout's root and
 * hands it to bind, which finds each required child by id and passes them all to the private
 * constructor. bind can also be called on its own for a view that is already inflated. The root is
 * a ThemeAwareSwipeRefreshLayout, and the same object is stored as both rootView and swipe. A
 * missing child stops construction with an exception, so a built binding never holds a null field.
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

/**
 * Every field is final and set once in the constructor, so if views are later removed or replaced,
 * the fields keep pointing to the ones found at bind time.
 */
public final class FragmentShiftRequestsListBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as swipe, because bind passes the cast root for both.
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
  public final RecyclerView recycler;

  @NonNull
  public final TextView resetFiltersButton;

  /**
   * Not found by id: bind casts the root itself to fill it, so it always equals rootView.
   */
  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipe;

  private FragmentShiftRequestsListBinding(@NonNull ThemeAwareSwipeRefreshLayout rootView,
      @NonNull ConstraintLayout emptyRequests, @NonNull TextView emptyRequestsDesc,
      @NonNull TextView emptyRequestsDescTrial, @NonNull TextView emptyRequestsHeaderTrial,
      @NonNull ConstraintLayout emptyRequestsTrial, @NonNull ImageView emptyRequestsWiwLogo,
      @NonNull ConstraintLayout emptyStateFiltersContainer,
      @NonNull TextView emptyStateFiltersLabel, @NonNull TextView learnMoreTrial,
      @NonNull TextView loadOlderRequests, @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull RecyclerView recycler, @NonNull TextView resetFiltersButton,
      @NonNull ThemeAwareSwipeRefreshLayout swipe) {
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
    this.recycler = recycler;
    this.resetFiltersButton = resetFiltersButton;
    this.swipe = swipe;
  }

  /**
   * Narrows ViewBinding's return type to ThemeAwareSwipeRefreshLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ThemeAwareSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentShiftRequestsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftRequestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, while parent
    // still supplies layout params. Attaching is then done by hand, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shift_requests_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view of this layout. The root must be a
   * ThemeAwareSwipeRefreshLayout, or the cast throws ClassCastException, and that happens only
   * after all child lookups have succeeded.
   */
  @NonNull
  public static FragmentShiftRequestsListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break from this labeled block skips the return and leaves id holding the id that failed.
    // For example, if only the list is absent, id holds R.id.recycler, so the message names that
    // view.
    missingId: {
      id = R.id.empty_requests;
      // findChildViewById searches the root's descendants, not the root itself, which is why the
      // root-level field swipe is filled by a cast instead.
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

      id = R.id.reset_filters_button;
      TextView resetFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFiltersButton == null) {
        break missingId;
      }

      ThemeAwareSwipeRefreshLayout swipe = (ThemeAwareSwipeRefreshLayout) rootView;

      return new FragmentShiftRequestsListBinding((ThemeAwareSwipeRefreshLayout) rootView,
          emptyRequests, emptyRequestsDesc, emptyRequestsDescTrial, emptyRequestsHeaderTrial,
          emptyRequestsTrial, emptyRequestsWiwLogo, emptyStateFiltersContainer,
          emptyStateFiltersLabel, learnMoreTrial, loadOlderRequests, lottieLoading, recycler,
          resetFiltersButton, swipe);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // layout's id name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
