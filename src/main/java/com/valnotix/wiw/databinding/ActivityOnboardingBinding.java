/*
 * Binds the activity_onboarding layout, a ConstraintLayout root with a fragment container, a
 * continue control, terms text, a divider, a drop shadow, a bottom container and an included
 * toolbar. Inflating and binding follow one path: inflate builds the tree, then bind looks up each
 * child in a fixed order and throws on the first one missing. The toolbar is wrapped in its own
 * ToolbarDefaultBinding, so its inner views are reached through that nested object. The root view
 * is exposed twice, through getRoot and through rootMfaAuthApp.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * A ViewBinding type for {@link ActivityOnboardingBinding activity_onboarding} view.
 */
public final class ActivityOnboardingBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final LinearLayout bottomContainer;

  public final TextView continueBtn;

  public final View divider;

  public final ImageView dropshadow;

  public final FragmentContainerView navHostFragment;

  /**
   * Refers to the root itself, since the root element carries this id; it is never looked up, so
   * it can never be the missing view.
   */
  public final ConstraintLayout rootMfaAuthApp;

  /**
   * A nested binding rather than a plain view, because the toolbar comes from a separate layout
   * with its own binding type.
   */
  public final ToolbarDefaultBinding toolbar;

  public final TextView tosText;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView continueBtn, @NonNull View divider,
      @NonNull ImageView dropshadow, @NonNull FragmentContainerView navHostFragment,
      @NonNull ConstraintLayout rootMfaAuthApp, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView tosText) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.continueBtn = continueBtn;
    this.divider = divider;
    this.dropshadow = dropshadow;
    this.navHostFragment = navHostFragment;
    this.rootMfaAuthApp = rootMfaAuthApp;
    this.toolbar = toolbar;
    this.tosText = tosText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; passing parent only supplies its layout params,
    // and attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id naming the failed view; the
      // earliest absent view in this order is the one reported.
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dropshadow;
      ImageView dropshadow = ViewBindings.findChildViewById(rootView, id);
      if (dropshadow == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup and no change to id.
      ConstraintLayout rootMfaAuthApp = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      // Looked up as a plain View first, so an absent toolbar is reported by its id here before
      // any nested binding is built.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binds the toolbar's own children; anything that call throws propagates out of this method
      // without going through the missing-id message below.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.tosText;
      TextView tosText = ViewBindings.findChildViewById(rootView, id);
      if (tosText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rootMfaAuthApp; the cast requires a
      // ConstraintLayout root.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, bottomContainer,
          continueBtn, divider, dropshadow, navHostFragment, rootMfaAuthApp, binding_toolbar,
          tosText);
    }
    // Only reached by a break, so id holds the first absent view's id, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
