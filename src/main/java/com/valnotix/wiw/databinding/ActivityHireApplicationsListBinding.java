/*
 * Holds the twelve views of activity_hire_applications_list that callers use, found once by bind
 * and exposed as final fields. Both inflate overloads end in bind, the only caller of the private
 * constructor, so an instance exists only after every lookup succeeded. Unlike the detail binding,
 * the root has no public field of its own and is reached only through getRoot.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityHireApplicationsListBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields it is not found by id but is the view handed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dragTargetEnd;

  @NonNull
  public final FrameLayout dragTargetStart;

  @NonNull
  public final ConstraintLayout emptyApplicants;

  @NonNull
  public final TextView emptyApplicantsDesc;

  @NonNull
  public final ImageView emptyApplicantsWiwLogo;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * CirclePageIndicator comes from a separate library package; the lookup below still requires the
   * view under this id to be of that class.
   */
  @NonNull
  public final CirclePageIndicator viewpagerIndicator;

  /**
   * Private and only called from bind, after each argument has been checked for null.
   */
  private ActivityHireApplicationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dragTargetEnd, @NonNull FrameLayout dragTargetStart,
      @NonNull ConstraintLayout emptyApplicants, @NonNull TextView emptyApplicantsDesc,
      @NonNull ImageView emptyApplicantsWiwLogo, @NonNull LottieAnimationView lottieLoading,
      @NonNull ViewPager pager, @NonNull SwipeRefreshLayout swipe, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarSubtitle, @NonNull TextView toolbarTitle,
      @NonNull CirclePageIndicator viewpagerIndicator) {
    this.rootView = rootView;
    this.dragTargetEnd = dragTargetEnd;
    this.dragTargetStart = dragTargetStart;
    this.emptyApplicants = emptyApplicants;
    this.emptyApplicantsDesc = emptyApplicantsDesc;
    this.emptyApplicantsWiwLogo = emptyApplicantsWiwLogo;
    this.lottieLoading = lottieLoading;
    this.pager = pager;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
    this.viewpagerIndicator = viewpagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHireApplicationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so no container is touched and the root gets
    // no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHireApplicationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent supply layout params while the inflater returns the
    // layout root itself; the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_hire_applications_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHireApplicationsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first that yields null exits the block with id naming
    // it, so each call reports at most one missing view.
    missingId: {
      id = R.id.drag_target_end;
      FrameLayout dragTargetEnd = rootView.findViewById(R.id.drag_target_end);
      if (dragTargetEnd == null) {
        break missingId;
      }

      id = R.id.drag_target_start;
      FrameLayout dragTargetStart = rootView.findViewById(R.id.drag_target_start);
      if (dragTargetStart == null) {
        break missingId;
      }

      id = R.id.empty_applicants;
      ConstraintLayout emptyApplicants = rootView.findViewById(R.id.empty_applicants);
      if (emptyApplicants == null) {
        break missingId;
      }

      id = R.id.empty_applicants_desc;
      TextView emptyApplicantsDesc = rootView.findViewById(R.id.empty_applicants_desc);
      if (emptyApplicantsDesc == null) {
        break missingId;
      }

      id = R.id.empty_applicants_wiw_logo;
      ImageView emptyApplicantsWiwLogo = rootView.findViewById(R.id.empty_applicants_wiw_logo);
      if (emptyApplicantsWiwLogo == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = rootView.findViewById(R.id.lottie_loading);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(R.id.swipe);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      TextView toolbarSubtitle = rootView.findViewById(R.id.toolbar_subtitle);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_indicator;
      CirclePageIndicator viewpagerIndicator = rootView.findViewById(R.id.viewpager_indicator);
      if (viewpagerIndicator == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups, so a missing child is reported
      // before a root of the wrong type can raise ClassCastException.
      return new ActivityHireApplicationsListBinding((ConstraintLayout) rootView, dragTargetEnd,
          dragTargetStart, emptyApplicants, emptyApplicantsDesc, emptyApplicantsWiwLogo,
          lottieLoading, pager, swipe, toolbar, toolbarSubtitle, toolbarTitle, viewpagerIndicator);
    }
    // Turns the recorded id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never see a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
