/*
 * Gives typed, non-null references to the views of the unscheduled-shift clock-in layout so
 * callers need no id lookups of their own. inflate builds the tree from
 * R.layout.fragment_clock_in_bottom_unscheduled_shift, optionally adds it to a parent, and passes
 * it to bind. bind finds each required child by id in a fixed order and wraps the six included
 * sub-layouts in their own binding classes. It then either returns a fully populated instance or
 * throws an exception naming the first id it could not find. Instances hold only the view
 * references and never change after construction.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class FragmentClockInBottomUnscheduledShiftBinding implements ViewBinding {
  /**
   * The inflated top-level view returned by getRoot; bind casts it to LinearLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clockInButtonContainer;

  @NonNull
  public final ImageView clockInIcon;

  @NonNull
  public final AppCompatTextView clockInOutText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout dataLayout;

  /**
   * Held as a binding rather than a raw View: bind wraps the found include so the banner's own
   * children are reachable through this field.
   */
  @NonNull
  public final LayoutClockInErrorBannerBinding errorBannerLayout;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final LayoutShiftLocationBinding locationLayout;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoading;

  @NonNull
  public final LayoutShiftNoteBinding noteLayout;

  @NonNull
  public final LayoutShiftPositionBinding positionLayout;

  /**
   * Same object as rootView, because bind takes it from the root by cast instead of searching for
   * it; it is public while rootView is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout rootClockinUnscheduledShift;

  @NonNull
  public final LayoutShiftScheduleBinding scheduleLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LayoutShiftSiteBinding siteLayout;

  @NonNull
  public final AppCompatTextView unscheduledShiftText;

  /**
   * Private so that instances come only from bind, which has already rejected every null; each
   * argument is stored unchanged.
   */
  private FragmentClockInBottomUnscheduledShiftBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clockInButtonContainer, @NonNull ImageView clockInIcon,
      @NonNull AppCompatTextView clockInOutText, @NonNull ImageView closeButton,
      @NonNull LinearLayout dataLayout, @NonNull LayoutClockInErrorBannerBinding errorBannerLayout,
      @NonNull ConstraintLayout headerContainer, @NonNull View headerDivider,
      @NonNull LayoutShiftLocationBinding locationLayout,
      @NonNull ThemeAwareLoadingAnimationView lottieLoading,
      @NonNull LayoutShiftNoteBinding noteLayout,
      @NonNull LayoutShiftPositionBinding positionLayout,
      @NonNull LinearLayout rootClockinUnscheduledShift,
      @NonNull LayoutShiftScheduleBinding scheduleLayout, @NonNull NestedScrollView scrollView,
      @NonNull LayoutShiftSiteBinding siteLayout,
      @NonNull AppCompatTextView unscheduledShiftText) {
    this.rootView = rootView;
    this.clockInButtonContainer = clockInButtonContainer;
    this.clockInIcon = clockInIcon;
    this.clockInOutText = clockInOutText;
    this.closeButton = closeButton;
    this.dataLayout = dataLayout;
    this.errorBannerLayout = errorBannerLayout;
    this.headerContainer = headerContainer;
    this.headerDivider = headerDivider;
    this.locationLayout = locationLayout;
    this.lottieLoading = lottieLoading;
    this.noteLayout = noteLayout;
    this.positionLayout = positionLayout;
    this.rootClockinUnscheduledShift = rootClockinUnscheduledShift;
    this.scheduleLayout = scheduleLayout;
    this.scrollView = scrollView;
    this.siteLayout = siteLayout;
    this.unscheduledShiftText = unscheduledShiftText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so layout params declared on the root in
   * XML are not applied.
   */
  @NonNull
  public static FragmentClockInBottomUnscheduledShiftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockInBottomUnscheduledShiftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand afterwards, so the returned root is the
    // layout itself and not the parent, which bind needs; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_clock_in_bottom_unscheduled_shift, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated from this layout by any means and checks the ids in the order written
   * below; a missing view stops the checks at once.
   */
  @NonNull
  public static FragmentClockInBottomUnscheduledShiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds exactly the id that
      // failed.
      id = R.id.clockInButtonContainer;
      ConstraintLayout clockInButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockInButtonContainer == null) {
        break missingId;
      }

      id = R.id.clockInIcon;
      ImageView clockInIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockInIcon == null) {
        break missingId;
      }

      id = R.id.clockInOutText;
      AppCompatTextView clockInOutText = ViewBindings.findChildViewById(rootView, id);
      if (clockInOutText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.errorBannerLayout;
      View errorBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorBannerLayout == null) {
        break missingId;
      }
      // The included view is handed to LayoutClockInErrorBannerBinding.bind right away, before any
      // later id here is looked up.
      LayoutClockInErrorBannerBinding binding_errorBannerLayout = LayoutClockInErrorBannerBinding.bind(errorBannerLayout);

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      View locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }
      LayoutShiftLocationBinding binding_locationLayout = LayoutShiftLocationBinding.bind(locationLayout);

      id = R.id.lottieLoading;
      ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      View noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }
      LayoutShiftNoteBinding binding_noteLayout = LayoutShiftNoteBinding.bind(noteLayout);

      id = R.id.positionLayout;
      View positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }
      LayoutShiftPositionBinding binding_positionLayout = LayoutShiftPositionBinding.bind(positionLayout);

      // Needs no lookup and so cannot break out of the block; a root that is not a LinearLayout
      // makes this cast throw ClassCastException.
      LinearLayout rootClockinUnscheduledShift = (LinearLayout) rootView;

      id = R.id.scheduleLayout;
      View scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }
      LayoutShiftScheduleBinding binding_scheduleLayout = LayoutShiftScheduleBinding.bind(scheduleLayout);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.siteLayout;
      View siteLayout = ViewBindings.findChildViewById(rootView, id);
      if (siteLayout == null) {
        break missingId;
      }
      LayoutShiftSiteBinding binding_siteLayout = LayoutShiftSiteBinding.bind(siteLayout);

      id = R.id.unscheduledShiftText;
      AppCompatTextView unscheduledShiftText = ViewBindings.findChildViewById(rootView, id);
      if (unscheduledShiftText == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. Arguments must follow the constructor's order,
      // and a swap of same-typed neighbours such as clockInIcon and closeButton (both ImageView)
      // would still compile.
      return new FragmentClockInBottomUnscheduledShiftBinding((LinearLayout) rootView,
          clockInButtonContainer, clockInIcon, clockInOutText, closeButton, dataLayout,
          binding_errorBannerLayout, headerContainer, headerDivider, binding_locationLayout,
          lottieLoading, binding_noteLayout, binding_positionLayout, rootClockinUnscheduledShift,
          binding_scheduleLayout, scrollView, binding_siteLayout, unscheduledShiftText);
    }
    // Converts the failing numeric id to its full resource name, so a missing close button gives a
    // message ending in "<package>:id/closeButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, the same type as a plain null dereference, but with the
    // missing id spelled out in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
