/*
 * Wraps the activity_check_onboarding layout: a loading animation, a ToolbarCancelButtonBinding
 * toolbar, and a WebView inside a FrameLayout container. inflate creates the views and passes the
 * root to bind. bind resolves each child by id in a fixed order and throws on the first one that
 * is missing. The resulting object keeps the children in final fields.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class ActivityCheckOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  /**
   * A nested wrapper rather than a view, built by ToolbarCancelButtonBinding.bind from the view
   * found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarCancelButtonBinding toolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout webViewContainer;

  private ActivityCheckOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull ToolbarCancelButtonBinding toolbar, @NonNull WebView webView,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.toolbar = toolbar;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the layout's own root; addView attaches it
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_check_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, so it only ever receives a view that was
      // found, and it runs before web_view is searched.
      ToolbarCancelButtonBinding binding_toolbar = ToolbarCancelButtonBinding.bind(toolbar);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found; a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view exception.
      return new ActivityCheckOnboardingBinding((RelativeLayout) rootView, lottieLoading,
          binding_toolbar, webView, webViewContainer);
    }
    // If web_view is absent, the lottieLoading and toolbar checks pass, id is R.id.web_view when
    // the break runs, and webViewContainer is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
