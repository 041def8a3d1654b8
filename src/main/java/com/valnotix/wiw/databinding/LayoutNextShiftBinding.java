/*
 * Holds references to the views of a next-shift layout: a LinearLayout root with fourteen required
 * children. These are eight TextViews, four LinearLayouts, a ConstraintLayout and a RecyclerView.
 * Both inflate overloads create the root and hand it to bind, which resolves every child by id in
 * a fixed order. The instance is built in one constructor call and every field is final, so a
 * binding is never partly filled. If any child is missing, bind stops at the first absent id and
 * throws instead of returning.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutNextShiftBinding implements ViewBinding {
  /**
   * The view passed to bind. getRoot exposes it so callers can attach or display the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView breaksHeader;

  /**
   * Only the view reference is kept here. No adapter or layout manager is set in this class, so
   * whoever uses the binding must supply them.
   */
  @NonNull
  public final RecyclerView breaksList;

  @NonNull
  public final TextView dateNextShift;

  @NonNull
  public final TextView jobSiteNextShift;

  @NonNull
  public final LinearLayout layoutJobSite;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutPosition;

  @NonNull
  public final LinearLayout layoutTasks;

  @NonNull
  public final TextView locationNextShift;

  @NonNull
  public final TextView nextShiftLabel;

  @NonNull
  public final TextView positionNextShift;

  @NonNull
  public final ConstraintLayout scheduledBreakLayout;

  @NonNull
  public final TextView shiftTime;

  @NonNull
  public final TextView tasks;

  /**
   * Private, so instances come only from bind, after every argument has been found. Many
   * parameters share the TextView type, so their positional order must stay aligned with the call
   * at the end of bind.
   */
  private LayoutNextShiftBinding(@NonNull LinearLayout rootView, @NonNull TextView breaksHeader,
      @NonNull RecyclerView breaksList, @NonNull TextView dateNextShift,
      @NonNull TextView jobSiteNextShift, @NonNull LinearLayout layoutJobSite,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutPosition,
      @NonNull LinearLayout layoutTasks, @NonNull TextView locationNextShift,
      @NonNull TextView nextShiftLabel, @NonNull TextView positionNextShift,
      @NonNull ConstraintLayout scheduledBreakLayout, @NonNull TextView shiftTime,
      @NonNull TextView tasks) {
    this.rootView = rootView;
    this.breaksHeader = breaksHeader;
    this.breaksList = breaksList;
    this.dateNextShift = dateNextShift;
    this.jobSiteNextShift = jobSiteNextShift;
    this.layoutJobSite = layoutJobSite;
    this.layoutLocation = layoutLocation;
    this.layoutPosition = layoutPosition;
    this.layoutTasks = layoutTasks;
    this.locationNextShift = locationNextShift;
    this.nextShiftLabel = nextShiftLabel;
    this.positionNextShift = positionNextShift;
    this.scheduledBreakLayout = scheduledBreakLayout;
    this.shiftTime = shiftTime;
    this.tasks = tasks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching. The returned root has no container layout params
   * until the caller adds it.
   */
  @NonNull
  public static LayoutNextShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps it from attaching, so a non-null parent only shapes the
   * root's layout params. attachToParent then adds the view explicitly. That call needs parent to
   * be non-null.
   */
  @NonNull
  public static LayoutNextShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_next_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNextShiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order written, so only the earliest missing view is reported. For
      // example, with both layoutTasks and tasks absent, the message names layoutTasks, because
      // that check comes first and the block is left before tasks is tried.
      id = R.id.breaksHeader;
      TextView breaksHeader = ViewBindings.findChildViewById(rootView, id);
      if (breaksHeader == null) {
        break missingId;
      }

      id = R.id.breaksList;
      RecyclerView breaksList = ViewBindings.findChildViewById(rootView, id);
      if (breaksList == null) {
        break missingId;
      }

      id = R.id.dateNextShift;
      TextView dateNextShift = ViewBindings.findChildViewById(rootView, id);
      if (dateNextShift == null) {
        break missingId;
      }

      id = R.id.jobSiteNextShift;
      TextView jobSiteNextShift = ViewBindings.findChildViewById(rootView, id);
      if (jobSiteNextShift == null) {
        break missingId;
      }

      id = R.id.layoutJobSite;
      LinearLayout layoutJobSite = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobSite == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutPosition;
      LinearLayout layoutPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosition == null) {
        break missingId;
      }

      id = R.id.layoutTasks;
      LinearLayout layoutTasks = ViewBindings.findChildViewById(rootView, id);
      if (layoutTasks == null) {
        break missingId;
      }

      id = R.id.locationNextShift;
      TextView locationNextShift = ViewBindings.findChildViewById(rootView, id);
      if (locationNextShift == null) {
        break missingId;
      }

      id = R.id.nextShiftLabel;
      TextView nextShiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextShiftLabel == null) {
        break missingId;
      }

      id = R.id.positionNextShift;
      TextView positionNextShift = ViewBindings.findChildViewById(rootView, id);
      if (positionNextShift == null) {
        break missingId;
      }

      id = R.id.scheduledBreakLayout;
      ConstraintLayout scheduledBreakLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduledBreakLayout == null) {
        break missingId;
      }

      id = R.id.shiftTime;
      TextView shiftTime = ViewBindings.findChildViewById(rootView, id);
      if (shiftTime == null) {
        break missingId;
      }

      id = R.id.tasks;
      TextView tasks = ViewBindings.findChildViewById(rootView, id);
      if (tasks == null) {
        break missingId;
      }

      // Eight of these arguments are TextViews passed by position, so swapping two would still
      // compile but bind the wrong views to the fields. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutNextShiftBinding((LinearLayout) rootView, breaksHeader, breaksList,
          dateNextShift, jobSiteNextShift, layoutJobSite, layoutLocation, layoutPosition,
          layoutTasks, locationNextShift, nextShiftLabel, positionNextShift, scheduledBreakLayout,
          shiftTime, tasks);
    }
    // Reached only through a break. id then still holds the value set just before the failed
    // lookup, and getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
