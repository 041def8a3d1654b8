/*
 * Binds the assign-shift screen. It holds a user list, a swipe-to-refresh wrapper, a loading
 * animation, two explanation texts inside an explanation layout, and an included toolbar. Callers
 * get an instance from inflate or bind. bind looks up the children in a fixed order, wraps the
 * toolbar in its own binding partway through, and throws a NullPointerException naming the first
 * missing view. Otherwise it builds the binding with every field non-null, and the
 * ConstraintLayout root is returned by getRoot.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityAssignShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eligibilityExplanationTextView;

  @NonNull
  public final ConstraintLayout explanationLayout;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  /**
   * Typed as the app's own ThemeAwareSwipeRefreshLayout, so the layout must declare that exact
   * class for this id.
   */
  @NonNull
  public final ThemeAwareSwipeRefreshLayout swipeRefresh;

  /**
   * Holds the nested binding for the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView usersAreEligibleExplanationTextView;

  @NonNull
  public final RecyclerView usersList;

  private ActivityAssignShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eligibilityExplanationTextView,
      @NonNull ConstraintLayout explanationLayout,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull ThemeAwareSwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView usersAreEligibleExplanationTextView,
      @NonNull RecyclerView usersList) {
    this.rootView = rootView;
    this.eligibilityExplanationTextView = eligibilityExplanationTextView;
    this.explanationLayout = explanationLayout;
    this.lottieLoading = lottieLoading;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.usersAreEligibleExplanationTextView = usersAreEligibleExplanationTextView;
    this.usersList = usersList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root. The parent
    // only provides the LayoutParams, and a true attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_assign_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignShiftBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it.
    int id;
    missingId: {
      // Ids in snake case map to camel-case fields, so eligibility_explanation_text_view fills
      // eligibilityExplanationTextView. Ids such as lottieLoading and usersList keep their names.
      id = R.id.eligibility_explanation_text_view;
      TextView eligibilityExplanationTextView = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityExplanationTextView == null) {
        break missingId;
      }

      id = R.id.explanation_layout;
      ConstraintLayout explanationLayout = ViewBindings.findChildViewById(rootView, id);
      if (explanationLayout == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      ThemeAwareSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built in the middle of the lookup sequence. If usersList is missing
      // afterwards, this nested binding is discarded and the method still throws.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.users_are_eligible_explanation_text_view;
      TextView usersAreEligibleExplanationTextView = ViewBindings.findChildViewById(rootView, id);
      if (usersAreEligibleExplanationTextView == null) {
        break missingId;
      }

      id = R.id.usersList;
      RecyclerView usersList = ViewBindings.findChildViewById(rootView, id);
      if (usersList == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. The arguments follow the
      // constructor's parameter order, with the nested toolbar binding in place of the raw view.
      return new ActivityAssignShiftBinding((ConstraintLayout) rootView,
          eligibilityExplanationTextView, explanationLayout, lottieLoading, swipeRefresh,
          binding_toolbar, usersAreEligibleExplanationTextView, usersList);
    }
    // id still holds the failing lookup, so the name is, for example,
    // com.valnotix.wiw:id/usersList when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
