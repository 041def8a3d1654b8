/*
 * Gives typed references to the views of the activity_chat layout, whose root must be a
 * LinearLayout. inflate passes the new root to bind, which looks up the required children and
 * throws a NullPointerException naming the first missing id. The toolbar is wrapped in a
 * ToolbarDefaultBinding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout activityChatRoot;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  /**
   * Despite its name, this is the child FrameLayout with id root_view, not the layout root. The
   * root is held by rootView_ and by activityChatRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityChatBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout activityChatRoot,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading, @NonNull FrameLayout rootView,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView_ = rootView_;
    this.activityChatRoot = activityChatRoot;
    this.lottieLoading = lottieLoading;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root itself serves as activityChatRoot. This cast runs before any lookup, so a root
      // that is not a LinearLayout fails with ClassCastException before any missing-view error can
      // occur.
      LinearLayout activityChatRoot = (LinearLayout) rootView;

      id = R.id.lottie_loading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.root_view;
      FrameLayout rootViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootViewFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityChatBinding((LinearLayout) rootView, activityChatRoot, lottieLoading,
          rootViewFrame, binding_toolbar);
    }
    // Reached only through a break. If the loading view is absent, id is R.id.lottie_loading and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
