/*
 * Binds the unscheduled-shift clock-in layout. Its ConstraintLayout root holds a button container,
 * two text views, a LinearLayout data section and six included sub-layouts (error banner,
 * location, note, position, schedule and site), each wrapped in its own binding. Either inflate
 * overload inflates the layout without attaching it and hands the root to bind. bind looks up ten
 * child ids in a fixed order, binds each include right after finding it, and throws naming the
 * first id it cannot find.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentClockInToUnscheduledShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clockInButtonContainer;

  @NonNull
  public final AppCompatTextView clockInOutText;

  @NonNull
  public final LinearLayout dataLayout;

  /**
   * Nested binding for an included layout, created by bind from the view under this id; that
   * layout's own children are reached through its fields.
   */
  @NonNull
  public final LayoutClockInErrorBannerBinding errorBannerLayout;

  @NonNull
  public final LayoutShiftLocationBinding locationLayout;

  @NonNull
  public final LayoutShiftNoteBinding noteLayout;

  @NonNull
  public final LayoutShiftPositionBinding positionLayout;

  /**
   * Same object as rootView, because bind assigns the root itself here rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout rootClockinUnscheduledShift;

  @NonNull
  public final LayoutShiftScheduleBinding scheduleLayout;

  @NonNull
  public final LayoutShiftSiteBinding siteLayout;

  @NonNull
  public final AppCompatTextView unscheduledShiftText;

  /**
   * Private, so bind is the only source of instances, and it has already null-checked every view.
   */
  private FragmentClockInToUnscheduledShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clockInButtonContainer,
      @NonNull AppCompatTextView clockInOutText, @NonNull LinearLayout dataLayout,
      @NonNull LayoutClockInErrorBannerBinding errorBannerLayout,
      @NonNull LayoutShiftLocationBinding locationLayout, @NonNull LayoutShiftNoteBinding noteLayout,
      @NonNull LayoutShiftPositionBinding positionLayout,
      @NonNull ConstraintLayout rootClockinUnscheduledShift,
      @NonNull LayoutShiftScheduleBinding scheduleLayout, @NonNull LayoutShiftSiteBinding siteLayout,
      @NonNull AppCompatTextView unscheduledShiftText) {
    this.rootView = rootView;
    this.clockInButtonContainer = clockInButtonContainer;
    this.clockInOutText = clockInOutText;
    this.dataLayout = dataLayout;
    this.errorBannerLayout = errorBannerLayout;
    this.locationLayout = locationLayout;
    this.noteLayout = noteLayout;
    this.positionLayout = positionLayout;
    this.rootClockinUnscheduledShift = rootClockinUnscheduledShift;
    this.scheduleLayout = scheduleLayout;
    this.siteLayout = siteLayout;
    this.unscheduledShiftText = unscheduledShiftText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockInToUnscheduledShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockInToUnscheduledShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment would return the parent, so the root is always inflated detached
    // and attached separately.
    View root = inflater.inflate(R.layout.fragment_clock_in_to_unscheduled_shift, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockInToUnscheduledShiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block to the throwing code after it. The return inside runs
    // only when all ten children are present.
    missingId: {
      id = R.id.clockInButtonContainer;
      ConstraintLayout clockInButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockInButtonContainer == null) {
        break missingId;
      }

      id = R.id.clockInOutText;
      AppCompatTextView clockInOutText = ViewBindings.findChildViewById(rootView, id);
      if (clockInOutText == null) {
        break missingId;
      }

      // findChildViewById is generic, so the LinearLayout cast happens at this assignment; a view
      // with this id but another type throws ClassCastException, not the missing-view exception.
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
      // The nested bind runs as soon as the banner view is found, before later lookups; a failure
      // further down still throws and discards this binding.
      LayoutClockInErrorBannerBinding binding_errorBannerLayout = LayoutClockInErrorBannerBinding.bind(errorBannerLayout);

      id = R.id.locationLayout;
      View locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }
      LayoutShiftLocationBinding binding_locationLayout = LayoutShiftLocationBinding.bind(locationLayout);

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

      // The root is cast directly with no lookup, so a root of another type fails here with
      // ClassCastException.
      ConstraintLayout rootClockinUnscheduledShift = (ConstraintLayout) rootView;

      id = R.id.scheduleLayout;
      View scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }
      LayoutShiftScheduleBinding binding_scheduleLayout = LayoutShiftScheduleBinding.bind(scheduleLayout);

      id = R.id.siteLayout;
      View siteLayout = ViewBindings.findChildViewById(rootView, id);
      if (siteLayout == null) {
        break missingId;
      }
      LayoutShiftSiteBinding binding_siteLayout = LayoutShiftSiteBinding.bind(siteLayout);

      // Checked last: even with every include bound, a missing unscheduledShiftText aborts the
      // whole bind and discards the nested bindings already built.
      id = R.id.unscheduledShiftText;
      AppCompatTextView unscheduledShiftText = ViewBindings.findChildViewById(rootView, id);
      if (unscheduledShiftText == null) {
        break missingId;
      }

      // All ten lookups and the root cast have succeeded, so every constructor argument is
      // non-null.
      return new FragmentClockInToUnscheduledShiftBinding((ConstraintLayout) rootView,
          clockInButtonContainer, clockInOutText, dataLayout, binding_errorBannerLayout,
          binding_locationLayout, binding_noteLayout, binding_positionLayout, rootClockinUnscheduledShift,
          binding_scheduleLayout, binding_siteLayout, unscheduledShiftText);
    }
    // Reached only through a break, with id still set to the id of the view that was not found;
    // the full resource name from getResourceName goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
