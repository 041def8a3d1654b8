/*
 * Binds the views of the fragment_onboarding_workplace_size layout, whose root is a
 * NestedScrollView, to five final fields. inflate creates the tree and passes the root to bind,
 * which checks each child id in order and throws a NullPointerException naming the first absent
 * one before any instance exists.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class FragmentOnboardingWorkplaceSizeBinding implements ViewBinding {
  /**
   * getRoot returns this with its NestedScrollView type, so callers can use scrolling methods
   * without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final TextView stepHeader;

  @NonNull
  public final TextView workplaceSizeBody;

  @NonNull
  public final TextView workplaceSizeHeader;

  @NonNull
  public final RecyclerView workplaceSizeList;

  private FragmentOnboardingWorkplaceSizeBinding(@NonNull NestedScrollView rootView,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading, @NonNull TextView stepHeader,
      @NonNull TextView workplaceSizeBody, @NonNull TextView workplaceSizeHeader,
      @NonNull RecyclerView workplaceSizeList) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.stepHeader = stepHeader;
    this.workplaceSizeBody = workplaceSizeBody;
    this.workplaceSizeHeader = workplaceSizeHeader;
    this.workplaceSizeList = workplaceSizeList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingWorkplaceSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingWorkplaceSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own root; parent, when
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_onboarding_workplace_size, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingWorkplaceSizeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids are checked in this order; if both stepHeader and workplaceSizeList are missing, only
      // stepHeader is reported, because the first break ends the search.
      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.stepHeader;
      TextView stepHeader = ViewBindings.findChildViewById(rootView, id);
      if (stepHeader == null) {
        break missingId;
      }

      id = R.id.workplaceSizeBody;
      TextView workplaceSizeBody = ViewBindings.findChildViewById(rootView, id);
      if (workplaceSizeBody == null) {
        break missingId;
      }

      id = R.id.workplaceSizeHeader;
      TextView workplaceSizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (workplaceSizeHeader == null) {
        break missingId;
      }

      id = R.id.workplaceSizeList;
      RecyclerView workplaceSizeList = ViewBindings.findChildViewById(rootView, id);
      if (workplaceSizeList == null) {
        break missingId;
      }

      // The cast waits until all five lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new FragmentOnboardingWorkplaceSizeBinding((NestedScrollView) rootView, lottieLoading,
          stepHeader, workplaceSizeBody, workplaceSizeHeader, workplaceSizeList);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into the
    // package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
