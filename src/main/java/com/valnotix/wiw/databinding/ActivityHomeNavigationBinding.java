/*
 * Binds the home navigation layout: a ConstraintLayout root holding a BottomNavigationView, a
 * plain View named circle, a FragmentContainerView and a FloatingActionButton. bind looks up the
 * four children in order. On the first one not found, it throws a NullPointerException carrying
 * that id's resource name. Otherwise, the private constructor stores the children in final fields,
 * and getRoot returns the root.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valnotix.wiw.R;

public final class ActivityHomeNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Typed only as View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View circle;

  @NonNull
  public final FragmentContainerView navigationContainer;

  @NonNull
  public final FloatingActionButton startConversationFab;

  /**
   * The constructor is private, so instances exist only once bind has found all four children.
   */
  private ActivityHomeNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull View circle,
      @NonNull FragmentContainerView navigationContainer,
      @NonNull FloatingActionButton startConversationFab) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.circle = circle;
    this.navigationContainer = navigationContainer;
    this.startConversationFab = startConversationFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root. Attaching is done
    // manually below.
    View root = inflater.inflate(R.layout.activity_home_navigation, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNavigationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // The order of these checks fixes which id is reported when several are missing.
      // bottomNavigationView is checked first, then circle, navigation_container and
      // startConversationFab.
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      FragmentContainerView navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.startConversationFab;
      FloatingActionButton startConversationFab = ViewBindings.findChildViewById(rootView, id);
      if (startConversationFab == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups pass, so a missing child is
      // reported ahead of a wrong root type.
      return new ActivityHomeNavigationBinding((ConstraintLayout) rootView, bottomNavigationView,
          circle, navigationContainer, startConversationFab);
    }
    // id holds the failed lookup here, because the successful path returns inside the labeled
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
