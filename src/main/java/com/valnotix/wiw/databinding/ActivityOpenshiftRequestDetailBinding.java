/*
 * Gives typed access to the activity_openshift_request_detail screen. The screen has three action
 * buttons and their container, a data area inside a scroll view, a loading view, a
 * swipe-to-refresh container, a divider and two buttons for showing more takers. Seven parts come
 * from separate layouts and are held as nested binding objects: applicants, assigned employee,
 * banner, offered shift, no-data, potential-takers rollup and the toolbar. inflate builds the tree
 * and hands it to bind. bind looks up every child in one fixed order, wraps each included part in
 * its own binding, and throws naming the first id it cannot find. The root is exposed both through
 * getRoot and as rootOpenshiftDetail.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

/**
 * A ViewBinding type for {@link ActivityOpenshiftRequestDetailBinding activity_openshift_request_detail} view.
 */
public final class ActivityOpenshiftRequestDetailBinding implements ViewBinding {

  /**
   * Private root, returned by getRoot; it is the same object as rootOpenshiftDetail.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton actionApprove;

  public final AppCompatButton actionDecline;

  public final AppCompatButton actionDeny;

  public final ConstraintLayout actionsLayout;

  /**
   * Nested binding built from the view found under applicantsLayout's id; the section's inner
   * views are reached through this object, not through fields of this class.
   */
  public final LayoutOpenshiftRequestsApplicantsBinding applicantsLayout;

  public final LayoutOpenshiftAssignedEmployeeLayoutBinding assignedEmployeeLayout;

  public final LayoutOpenshiftRequestsBannerBinding bannerLayout;

  public final ConstraintLayout dataLayout;

  public final RelativeLayout divider;

  public final LayoutOpenshiftRequestOfferedShiftBinding layoutOpenShiftRequestOfferedShift;

  /**
   * Custom loading view from the app's ui package; this class only stores the reference and calls
   * nothing on it.
   */
  public final ThemeAwareLoadingAnimationView lottieLoading;

  public final LayoutNoDataBinding noDataLayout;

  public final LayoutOpenshiftRequestsPotentialTakersRollupBinding potentialTakersRollupLayout;

  /**
   * The root element itself carries this id, so this field and rootView point at one view.
   */
  public final ConstraintLayout rootOpenshiftDetail;

  public final NestedScrollView scrollView;

  public final Button showIneligibleTakersBtn;

  public final Button showPartialTakersBtn;

  public final ThemeAwareSwipeRefreshLayout swipe;

  /**
   * Nested binding for the included toolbar layout, the same type the other screens use for their
   * toolbars.
   */
  public final ToolbarDefaultBinding toolbar;

  private ActivityOpenshiftRequestDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionApprove, @NonNull AppCompatButton actionDecline,
      @NonNull AppCompatButton actionDeny, @NonNull ConstraintLayout actionsLayout,
      @NonNull LayoutOpenshiftRequestsApplicantsBinding applicantsLayout,
      @NonNull LayoutOpenshiftAssignedEmployeeLayoutBinding assignedEmployeeLayout,
      @NonNull LayoutOpenshiftRequestsBannerBinding bannerLayout,
      @NonNull ConstraintLayout dataLayout, @NonNull RelativeLayout divider,
      @NonNull LayoutOpenshiftRequestOfferedShiftBinding layoutOpenShiftRequestOfferedShift,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading, @NonNull LayoutNoDataBinding noDataLayout,
      @NonNull LayoutOpenshiftRequestsPotentialTakersRollupBinding potentialTakersRollupLayout,
      @NonNull ConstraintLayout rootOpenshiftDetail, @NonNull NestedScrollView scrollView,
      @NonNull Button showIneligibleTakersBtn, @NonNull Button showPartialTakersBtn,
      @NonNull ThemeAwareSwipeRefreshLayout swipe, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.actionApprove = actionApprove;
    this.actionDecline = actionDecline;
    this.actionDeny = actionDeny;
    this.actionsLayout = actionsLayout;
    this.applicantsLayout = applicantsLayout;
    this.assignedEmployeeLayout = assignedEmployeeLayout;
    this.bannerLayout = bannerLayout;
    this.dataLayout = dataLayout;
    this.divider = divider;
    this.layoutOpenShiftRequestOfferedShift = layoutOpenShiftRequestOfferedShift;
    this.lottieLoading = lottieLoading;
    this.noDataLayout = noDataLayout;
    this.potentialTakersRollupLayout = potentialTakersRollupLayout;
    this.rootOpenshiftDetail = rootOpenshiftDetail;
    this.scrollView = scrollView;
    this.showIneligibleTakersBtn = showIneligibleTakersBtn;
    this.showPartialTakersBtn = showPartialTakersBtn;
    this.swipe = swipe;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenshiftRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenshiftRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, when given, only supplies layout params to the root.
    // Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_openshift_request_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenshiftRequestDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is stored before each lookup so that on a break it still names the view that was null.
      // Because the checks run top to bottom, a layout missing both actionApprove and toolbar
      // reports actionApprove.
      id = R.id.actionApprove;
      AppCompatButton actionApprove = ViewBindings.findChildViewById(rootView, id);
      if (actionApprove == null) {
        break missingId;
      }

      id = R.id.actionDecline;
      AppCompatButton actionDecline = ViewBindings.findChildViewById(rootView, id);
      if (actionDecline == null) {
        break missingId;
      }

      id = R.id.actionDeny;
      AppCompatButton actionDeny = ViewBindings.findChildViewById(rootView, id);
      if (actionDeny == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.applicantsLayout;
      // Fetched as a plain View first, so a missing include is reported under applicantsLayout's
      // id. The included sections below follow the same find-then-wrap pattern.
      View applicantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (applicantsLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method directly and skips the missing-id
      // message at the end.
      LayoutOpenshiftRequestsApplicantsBinding binding_applicantsLayout = LayoutOpenshiftRequestsApplicantsBinding.bind(applicantsLayout);

      id = R.id.assignedEmployeeLayout;
      View assignedEmployeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignedEmployeeLayout == null) {
        break missingId;
      }
      LayoutOpenshiftAssignedEmployeeLayoutBinding binding_assignedEmployeeLayout = LayoutOpenshiftAssignedEmployeeLayoutBinding.bind(assignedEmployeeLayout);

      id = R.id.bannerLayout;
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      LayoutOpenshiftRequestsBannerBinding binding_bannerLayout = LayoutOpenshiftRequestsBannerBinding.bind(bannerLayout);

      id = R.id.dataLayout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // In this layout the divider is a RelativeLayout rather than a simple View, so it can hold
      // children of its own.
      RelativeLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layoutOpenShiftRequestOfferedShift;
      View layoutOpenShiftRequestOfferedShift = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenShiftRequestOfferedShift == null) {
        break missingId;
      }
      LayoutOpenshiftRequestOfferedShiftBinding binding_layoutOpenShiftRequestOfferedShift = LayoutOpenshiftRequestOfferedShiftBinding.bind(layoutOpenShiftRequestOfferedShift);

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The no-data section is an included layout too, so it is wrapped like the others rather
      // than kept as a bare view.
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = R.id.potentialTakersRollupLayout;
      View potentialTakersRollupLayout = ViewBindings.findChildViewById(rootView, id);
      if (potentialTakersRollupLayout == null) {
        break missingId;
      }
      LayoutOpenshiftRequestsPotentialTakersRollupBinding binding_potentialTakersRollupLayout = LayoutOpenshiftRequestsPotentialTakersRollupBinding.bind(potentialTakersRollupLayout);

      // Taken from the root without a lookup or an id change, so it can never be the view reported
      // as missing.
      ConstraintLayout rootOpenshiftDetail = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.showIneligibleTakersBtn;
      Button showIneligibleTakersBtn = ViewBindings.findChildViewById(rootView, id);
      if (showIneligibleTakersBtn == null) {
        break missingId;
      }

      id = R.id.showPartialTakersBtn;
      Button showPartialTakersBtn = ViewBindings.findChildViewById(rootView, id);
      if (showPartialTakersBtn == null) {
        break missingId;
      }

      id = R.id.swipe;
      ThemeAwareSwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is looked up last, so it is reported only when every earlier view was found.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The arguments follow the constructor's parameter order; the root appears twice, as
      // rootView and as rootOpenshiftDetail, and the cast needs a ConstraintLayout root.
      return new ActivityOpenshiftRequestDetailBinding((ConstraintLayout) rootView, actionApprove,
          actionDecline, actionDeny, actionsLayout, binding_applicantsLayout,
          binding_assignedEmployeeLayout, binding_bannerLayout, dataLayout, divider,
          binding_layoutOpenShiftRequestOfferedShift, lottieLoading, binding_noDataLayout,
          binding_potentialTakersRollupLayout, rootOpenshiftDetail, scrollView,
          showIneligibleTakersBtn, showPartialTakersBtn, swipe, binding_toolbar);
    }
    // Turns the failed id into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
