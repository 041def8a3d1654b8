/*
 * Gives typed, non-null references to the views of the activity_chat_image layout, whose root must
 * be a ConstraintLayout. inflate passes the new root to bind, which checks the required children
 * in order and throws a NullPointerException naming the first missing id. The included toolbar is
 * wrapped in a ToolbarTransparentBinding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ortiz.touchview.TouchImageView;
import com.valnotix.wiw.R;

public final class ActivityChatImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchImageView imageGlide;

  @NonNull
  public final ProgressBar progress;

  /**
   * Holds the included toolbar as a ToolbarTransparentBinding, so the toolbar's own views are
   * reached through that binding.
   */
  @NonNull
  public final ToolbarTransparentBinding toolbarChatImage;

  private ActivityChatImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchImageView imageGlide, @NonNull ProgressBar progress,
      @NonNull ToolbarTransparentBinding toolbarChatImage) {
    this.rootView = rootView;
    this.imageGlide = imageGlide;
    this.progress = progress;
    this.toolbarChatImage = toolbarChatImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to the next step so that bind
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatImageBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.imageGlide;
      TouchImageView imageGlide = ViewBindings.findChildViewById(rootView, id);
      if (imageGlide == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar_chat_image;
      View toolbarChatImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChatImage == null) {
        break missingId;
      }
      ToolbarTransparentBinding binding_toolbarChatImage = ToolbarTransparentBinding.bind(toolbarChatImage);

      // The root is cast only after all three lookups pass, so a wrong root type shows as a
      // ClassCastException rather than as a missing-view error.
      return new ActivityChatImageBinding((ConstraintLayout) rootView, imageGlide, progress,
          binding_toolbarChatImage);
    }
    // If the progress bar is missing, for example, id is R.id.progress and the message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
