/*
 * Gives typed access to the activity_place_picker layout: a FrameLayout with ID fragment and a
 * toolbar include under a ConstraintLayout root. The inflate overloads inflate without attaching,
 * add the root to a parent only when asked, and pass it to bind. bind finds both views, wraps the
 * toolbar in its own binding type, and throws with the missing view's name if either view is
 * absent.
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

public final class ActivityPlacePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a FrameLayout and found under the ID fragment.
   */
  @NonNull
  public final FrameLayout fragment;

  /**
   * Holds a nested binding for the view with ID toolbar rather than the raw view.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityPlacePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragment, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlacePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlacePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind needs, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_place_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlacePickerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id keeps the ID being searched for, so a break out of this block reports the right view.
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The root is cast only after both lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityPlacePickerBinding((ConstraintLayout) rootView, fragment, binding_toolbar);
    }
    // The integer ID of the failed lookup becomes a resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
