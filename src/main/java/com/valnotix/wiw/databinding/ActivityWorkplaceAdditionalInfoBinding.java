/*
 * Binds the activity_workplace_additional_info layout, a LinearLayout root with one required
 * FrameLayout child used as a container. The inflate methods inflate the layout, attach it to a
 * non-null parent only when asked, and then call bind. bind has a single lookup, so the only
 * failure it can report is that this container is missing.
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

public final class ActivityWorkplaceAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding holds this container and places nothing in it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityWorkplaceAdditionalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkplaceAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkplaceAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below on request.
    View root = inflater.inflate(R.layout.activity_workplace_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkplaceAdditionalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, id is always R.id.fragment_container when the block is left by the
    // break.
    missingId: {
      id = R.id.fragment_container;
      // A view under this ID that is not a FrameLayout causes a ClassCastException here, through
      // the generic lookup.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWorkplaceAdditionalInfoBinding((LinearLayout) rootView, fragmentContainer);
    }
    // Builds the message from the full package:id/name of the missing container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
