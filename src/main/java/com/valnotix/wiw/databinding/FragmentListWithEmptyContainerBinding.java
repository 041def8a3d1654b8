/*
 * Gives typed access to a list screen: a FrameLayout root holding an empty-state container, a
 * ListView, an onboarding view and a swipe-to-refresh wrapper. inflate creates the layout and
 * hands its root to bind. bind resolves each child by id in turn and either returns a fully
 * populated instance or throws naming the first view it could not find.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.OnboardingView;

public final class FragmentListWithEmptyContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final ListView list;

  @NonNull
  public final OnboardingView onboardingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentListWithEmptyContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout empty, @NonNull ListView list, @NonNull OnboardingView onboardingView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.onboardingView = onboardingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListWithEmptyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListWithEmptyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens here after inflation rather than inside the inflater, so the binding's
    // root is the inflated view and not the parent. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_list_with_empty_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListWithEmptyContainerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The empty container and the list use platform ids from android.R, not the app's R, so the
      // layout must declare them with those framework ids for these lookups to succeed.
      id = android.R.id.empty;
      FrameLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // If the onboarding view is missing while empty and list exist, id now holds
      // R.id.onboarding_view and the swipe-refresh lookup is skipped.
      id = R.id.onboarding_view;
      OnboardingView onboardingView = rootView.findViewById(id);
      if (onboardingView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new FragmentListWithEmptyContainerBinding((FrameLayout) rootView, empty, list,
          onboardingView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
