/*
 * Binds a pager page layout that holds a Lottie animation, a body text and a title under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which looks up the three
 * views in order and throws a NullPointerException naming the first absent id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.R;

public final class HomePagerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Animation view from the Lottie library; this binding stores it but sets no animation on it.
   */
  @NonNull
  public final LottieAnimationView homePagerLottieView;

  @NonNull
  public final TextView homePagerViewBody;

  @NonNull
  public final TextView homePagerViewTitle;

  private HomePagerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView homePagerLottieView, @NonNull TextView homePagerViewBody,
      @NonNull TextView homePagerViewTitle) {
    this.rootView = rootView;
    this.homePagerLottieView = homePagerLottieView;
    this.homePagerViewBody = homePagerViewBody;
    this.homePagerViewTitle = homePagerViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePagerViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static HomePagerViewBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view stays the layout's root; attaching is done by
    // addView and needs a non-null parent.
    View root = layoutInflater.inflate(R.layout.home_pager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePagerViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw, with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.home_pager_lottie_view;
      LottieAnimationView homePagerLottieView = ViewBindings.findChildViewById(rootView, id);
      if (homePagerLottieView == null) {
        break missingId;
      }

      id = R.id.home_pager_view_body;
      TextView homePagerViewBody = ViewBindings.findChildViewById(rootView, id);
      if (homePagerViewBody == null) {
        break missingId;
      }

      id = R.id.home_pager_view_title;
      TextView homePagerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (homePagerViewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new HomePagerViewBinding((LinearLayout) rootView, homePagerLottieView, homePagerViewBody,
          homePagerViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
