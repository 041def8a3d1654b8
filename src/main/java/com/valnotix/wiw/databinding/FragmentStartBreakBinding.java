/*
 * Binds the fragment_start_break layout, whose ConstraintLayout root holds a single required
 * child, navHostFragment. inflate builds the root without attaching it through LayoutInflater,
 * attaches it by hand when asked, and passes it to bind. bind looks up the child and builds the
 * binding. rootView and rootStartBreak end up as the same object.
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

public final class FragmentStartBreakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ConstraintLayout rootStartBreak;

  private FragmentStartBreakBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull ConstraintLayout rootStartBreak) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.rootStartBreak = rootStartBreak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return this layout's root rather than
    // parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_start_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartBreakBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the lookup covers only descendants. A
      // root of another type throws ClassCastException here.
      ConstraintLayout rootStartBreak = (ConstraintLayout) rootView;

      return new FragmentStartBreakBinding((ConstraintLayout) rootView, navHostFragment,
          rootStartBreak);
    }
    // When this line is reached, id still holds navHostFragment's id, because that lookup is the
    // only way to break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
