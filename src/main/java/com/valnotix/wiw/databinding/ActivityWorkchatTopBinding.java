/*
 * Binds the activity_workchat_top layout: a ConstraintLayout root holding a plain view, a fragment
 * container and a Material floating action button. The inflate methods inflate the layout and pass
 * its root to bind. bind finds the three children in declaration order and throws an exception
 * naming the first one that is missing, so the fields are all set whenever an instance exists.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valnotix.wiw.R;

public final class ActivityWorkchatTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the binding assumes no particular subclass for this child.
   */
  @NonNull
  public final View circle;

  /**
   * The container view is exposed as is; the binding does not touch the fragments it hosts.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final FloatingActionButton startConversationFab;

  private ActivityWorkchatTopBinding(@NonNull ConstraintLayout rootView, @NonNull View circle,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull FloatingActionButton startConversationFab) {
    this.rootView = rootView;
    this.circle = circle;
    this.navHostFragment = navHostFragment;
    this.startConversationFab = startConversationFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkchatTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkchatTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs only the layout params here; a true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_workchat_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkchatTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every search, so after a break it holds the missing view's ID. If
    // nav_host_fragment is absent, for instance, the exception names it and the button is never
    // looked up.
    missingId: {
      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.startConversationFab;
      // The generic lookup casts to FloatingActionButton, so a view of another class under this ID
      // fails with ClassCastException.
      FloatingActionButton startConversationFab = ViewBindings.findChildViewById(rootView, id);
      if (startConversationFab == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityWorkchatTopBinding((ConstraintLayout) rootView, circle, navHostFragment,
          startConversationFab);
    }
    // Converts the numeric ID to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
