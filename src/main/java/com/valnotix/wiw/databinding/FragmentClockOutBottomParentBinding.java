/*
 * Binds a layout whose ConstraintLayout root holds a FragmentContainerView. inflate builds the
 * tree and passes its root to bind. bind needs just one child, navHostFragment, and throws with
 * that id's resource name if it is absent. The root is kept twice: as rootView for getRoot and as
 * rootClockout.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentClockOutBottomParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ConstraintLayout rootClockout;

  private FragmentClockOutBottomParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull ConstraintLayout rootClockout) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.rootClockout = rootClockout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockOutBottomParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockOutBottomParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; a given parent only supplies
    // layout params. When attachToParent is true, the root is added below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_clock_out_bottom_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockOutBottomParentBinding bind(@NonNull View rootView) {
    // Only one lookup can fail here, so whenever the throw below is reached, id names
    // navHostFragment.
    int id;
    missingId: {
      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout, the same object stored as rootView. A root of any other
      // type throws ClassCastException at this point.
      ConstraintLayout rootClockout = (ConstraintLayout) rootView;

      return new FragmentClockOutBottomParentBinding((ConstraintLayout) rootView, navHostFragment,
          rootClockout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
