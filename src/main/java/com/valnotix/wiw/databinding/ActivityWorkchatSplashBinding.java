/*
 * Binds the activity_workchat_splash layout and exposes sixteen required children as final fields
 * beside the ConstraintLayout root. The children are TextViews, layout groups, two separate
 * ProgressBars, a WebView, a FrameLayout and a nested toolbar binding. bind checks them one by one
 * in the order the fields are declared. It stops at the first absent ID and throws an exception
 * with that ID's resource name, so a binding only exists once all sixteen have been found. The
 * inflate methods inflate the layout, attach it to a parent only when asked, and delegate to bind.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityWorkchatSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableInPlan;

  @NonNull
  public final TextView availableInPlanBottom;

  /**
   * Declared as a ConstraintLayout, not a Button, so any click handling attaches to this view
   * group.
   */
  @NonNull
  public final ConstraintLayout buttonTurnOn;

  @NonNull
  public final FrameLayout fullscreenContainer;

  @NonNull
  public final TextView mainDescription;

  @NonNull
  public final TextView mainHeader;

  @NonNull
  public final LinearLayout manageChannels;

  /**
   * Separate from webviewProgress; each is found by its own ID, and the binding treats them as two
   * views.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout protectPrivacy;

  @NonNull
  public final LinearLayout reachYourTeam;

  @NonNull
  public final TextView secondaryHeader;

  /**
   * Kept as a ToolbarDefaultBinding built from the toolbar view, not as the view itself.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView turnOnText;

  @NonNull
  public final ConstraintLayout videoViewContainer;

  /**
   * The binding only holds this WebView reference; it does not configure it or load anything into
   * it.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webviewProgress;

  /**
   * Private, so instances come only from bind, which passes a found view for every argument.
   */
  private ActivityWorkchatSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableInPlan, @NonNull TextView availableInPlanBottom,
      @NonNull ConstraintLayout buttonTurnOn, @NonNull FrameLayout fullscreenContainer,
      @NonNull TextView mainDescription, @NonNull TextView mainHeader,
      @NonNull LinearLayout manageChannels, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout protectPrivacy, @NonNull LinearLayout reachYourTeam,
      @NonNull TextView secondaryHeader, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView turnOnText, @NonNull ConstraintLayout videoViewContainer,
      @NonNull WebView webView, @NonNull ProgressBar webviewProgress) {
    this.rootView = rootView;
    this.availableInPlan = availableInPlan;
    this.availableInPlanBottom = availableInPlanBottom;
    this.buttonTurnOn = buttonTurnOn;
    this.fullscreenContainer = fullscreenContainer;
    this.mainDescription = mainDescription;
    this.mainHeader = mainHeader;
    this.manageChannels = manageChannels;
    this.progressBar = progressBar;
    this.protectPrivacy = protectPrivacy;
    this.reachYourTeam = reachYourTeam;
    this.secondaryHeader = secondaryHeader;
    this.toolbar = toolbar;
    this.turnOnText = turnOnText;
    this.videoViewContainer = videoViewContainer;
    this.webView = webView;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkchatSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkchatSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent shapes the root's layout params for that parent; attaching is left to the
    // check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_workchat_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkchatSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its ID to id before the search, so breaking out leaves id at the failing
    // view. For example, if the first eleven lookups succeed and toolbar is absent, id is
    // R.id.toolbar and the later lookups never run.
    missingId: {
      id = R.id.available_in_plan;
      // findChildViewById returns a generic type, so a view found under this ID that is not a
      // TextView fails the assignment with ClassCastException, not with the missing-view error.
      TextView availableInPlan = ViewBindings.findChildViewById(rootView, id);
      if (availableInPlan == null) {
        break missingId;
      }

      id = R.id.available_in_plan_bottom;
      TextView availableInPlanBottom = ViewBindings.findChildViewById(rootView, id);
      if (availableInPlanBottom == null) {
        break missingId;
      }

      id = R.id.button_turn_on;
      ConstraintLayout buttonTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (buttonTurnOn == null) {
        break missingId;
      }

      id = R.id.fullscreenContainer;
      FrameLayout fullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContainer == null) {
        break missingId;
      }

      id = R.id.main_description;
      TextView mainDescription = ViewBindings.findChildViewById(rootView, id);
      if (mainDescription == null) {
        break missingId;
      }

      id = R.id.main_header;
      TextView mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.manage_channels;
      LinearLayout manageChannels = ViewBindings.findChildViewById(rootView, id);
      if (manageChannels == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.protect_privacy;
      LinearLayout protectPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (protectPrivacy == null) {
        break missingId;
      }

      id = R.id.reach_your_team;
      LinearLayout reachYourTeam = ViewBindings.findChildViewById(rootView, id);
      if (reachYourTeam == null) {
        break missingId;
      }

      id = R.id.secondary_header;
      TextView secondaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondaryHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is created as soon as its root is found, before the remaining
      // five lookups.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.turn_on_text;
      TextView turnOnText = ViewBindings.findChildViewById(rootView, id);
      if (turnOnText == null) {
        break missingId;
      }

      id = R.id.videoViewContainer;
      ConstraintLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      ProgressBar webviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgress == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout and throws ClassCastException for any other root
      // type.
      return new ActivityWorkchatSplashBinding((ConstraintLayout) rootView, availableInPlan,
          availableInPlanBottom, buttonTurnOn, fullscreenContainer, mainDescription, mainHeader,
          manageChannels, progressBar, protectPrivacy, reachYourTeam, secondaryHeader,
          binding_toolbar, turnOnText, videoViewContainer, webView, webviewProgress);
    }
    // getResourceName yields the package:id/name form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
