/*
 * Wraps the welcome-to-scheduler dialog layout in an object that holds its root ConstraintLayout
 * and five required child views: three buttons, a Lottie animation view and a text view. Both
 * inflate overloads turn the layout resource into views and pass the root to bind. bind looks up
 * each child by id in a fixed order, then either builds the binding or throws naming the first id
 * it could not find. All fields are final, so the references stay those found at bind time.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.R;

/**
 * Binds R.layout.dialog_guided_schedule_welcome_to_scheduler: the ConstraintLayout root and the views its callers use.
 */
public final class DialogGuidedScheduleWelcomeToSchedulerBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; callers attach this view themselves
   * when they did not ask inflate to do so.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button autoImportButton;

  @NonNull
  public final Button exploreButton;

  @NonNull
  public final Button getStartedButton;

  @NonNull
  public final LottieAnimationView lottieWelcomeAnimation;

  @NonNull
  public final TextView subHeader;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private DialogGuidedScheduleWelcomeToSchedulerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button autoImportButton,
      @NonNull Button exploreButton,
      @NonNull Button getStartedButton,
      @NonNull LottieAnimationView lottieWelcomeAnimation,
      @NonNull TextView subHeader) {
    this.rootView = rootView;
    this.autoImportButton = autoImportButton;
    this.exploreButton = exploreButton;
    this.getStartedButton = getStartedButton;
    this.lottieWelcomeAnimation = lottieWelcomeAnimation;
    this.subHeader = subHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static DialogGuidedScheduleWelcomeToSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, then adds the root only when asked; in that case
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static DialogGuidedScheduleWelcomeToSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guided_schedule_welcome_to_scheduler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the success path casts it, and all five ids must
   * be present beneath it.
   */
  @NonNull
  public static DialogGuidedScheduleWelcomeToSchedulerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.auto_import_button;
      Button autoImportButton = ViewBindings.findChildViewById(rootView, id);
      if (autoImportButton == null) {
        break missingId;
      }

      id = R.id.explore_button;
      Button exploreButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreButton == null) {
        break missingId;
      }

      id = R.id.getStartedButton;
      Button getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.lottie_welcome_animation;
      LottieAnimationView lottieWelcomeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieWelcomeAnimation == null) {
        break missingId;
      }

      id = R.id.sub_header;
      TextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      return new DialogGuidedScheduleWelcomeToSchedulerBinding((ConstraintLayout) rootView, autoImportButton, exploreButton, getStartedButton, lottieWelcomeAnimation, subHeader);
    }
    // Reached only through a break, so id holds the first lookup that failed. For example, if the
    // explore button is absent, the message names explore_button and the three later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
