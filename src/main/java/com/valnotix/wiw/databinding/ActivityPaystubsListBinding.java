/*
 * Gives typed access to the activity_paystubs_list layout: its ConstraintLayout root and one
 * FrameLayout with ID frame_content. Both inflate overloads inflate without attaching, add the
 * root to a parent only on request, and pass it to bind. bind builds the instance or throws with
 * the missing ID's name.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityPaystubsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the ID frame_content, so the field name is that ID in camel case.
   */
  @NonNull
  public final FrameLayout frameContent;

  /**
   * Holds the layout root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootPaychecksList;

  private ActivityPaystubsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull ConstraintLayout rootPaychecksList) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.rootPaychecksList = rootPaychecksList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaystubsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaystubsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand, because letting the inflater attach would return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_paystubs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaystubsListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Breaking out of this labeled block skips construction, and id still names the view that
    // failed.
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      // The cast runs after the lookup succeeds. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout rootPaychecksList = (ConstraintLayout) rootView;

      return new ActivityPaystubsListBinding((ConstraintLayout) rootView, frameContent,
          rootPaychecksList);
    }
    // Converts the integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
