/*
 * Holds the views of the legacy eligible employees layout: a shift summary header, a counter, a
 * RecyclerView and a toolbar that is exposed as its own nested binding. bind treats the root
 * itself as the container and finds the remaining children by ID in a fixed order. It hands the
 * toolbar view to ToolbarDefaultBinding.bind, so the toolbar field is a binding object rather than
 * a View. Any missing child stops construction with a NullPointerException naming the resource, so
 * callers get either a complete object or none.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotix.wiw.R;

public final class FragmentEligibleEmployeesLegacyBinding {
  /**
   * The same object as container. Both come from casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView eligibleEmployeesDescription;

  @NonNull
  public final View eligibleEmployeesShiftColorBar;

  @NonNull
  public final ImageView eligibleEmployeesShiftDateCircle;

  @NonNull
  public final TextView eligibleEmployeesShiftDateDate;

  @NonNull
  public final TextView eligibleEmployeesShiftDateDay;

  @NonNull
  public final TextView eligibleEmployeesShiftPositionLocation;

  @NonNull
  public final TextView eligibleEmployeesShiftStartEndTime;

  @NonNull
  public final TextView employeesThisLocationCounter;

  @NonNull
  public final View employeesThisLocationCounterBackground;

  @NonNull
  public final RecyclerView rvEligibleEmployeesThisLocation;

  /**
   * Not a View. Callers reach the toolbar's views through this nested binding, built by
   * ToolbarDefaultBinding.bind on the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so instances come only from bind. The toolbar parameter is already a nested binding,
   * built before this call.
   */
  private FragmentEligibleEmployeesLegacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull TextView eligibleEmployeesDescription,
      @NonNull View eligibleEmployeesShiftColorBar,
      @NonNull ImageView eligibleEmployeesShiftDateCircle,
      @NonNull TextView eligibleEmployeesShiftDateDate,
      @NonNull TextView eligibleEmployeesShiftDateDay,
      @NonNull TextView eligibleEmployeesShiftPositionLocation,
      @NonNull TextView eligibleEmployeesShiftStartEndTime,
      @NonNull TextView employeesThisLocationCounter,
      @NonNull View employeesThisLocationCounterBackground,
      @NonNull RecyclerView rvEligibleEmployeesThisLocation, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.eligibleEmployeesDescription = eligibleEmployeesDescription;
    this.eligibleEmployeesShiftColorBar = eligibleEmployeesShiftColorBar;
    this.eligibleEmployeesShiftDateCircle = eligibleEmployeesShiftDateCircle;
    this.eligibleEmployeesShiftDateDate = eligibleEmployeesShiftDateDate;
    this.eligibleEmployeesShiftDateDay = eligibleEmployeesShiftDateDay;
    this.eligibleEmployeesShiftPositionLocation = eligibleEmployeesShiftPositionLocation;
    this.eligibleEmployeesShiftStartEndTime = eligibleEmployeesShiftStartEndTime;
    this.employeesThisLocationCounter = employeesThisLocationCounter;
    this.employeesThisLocationCounterBackground = employeesThisLocationCounterBackground;
    this.rvEligibleEmployeesThisLocation = rvEligibleEmployeesThisLocation;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, so the root carries no container layout params. The
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentEligibleEmployeesLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEligibleEmployeesLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets LayoutInflater attach. Attaching would make it return the parent instead of this
    // layout's root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_eligible_employees_legacy, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEligibleEmployeesLegacyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its ID.
    int id;
    // Each break jumps past the return to the error path below. id keeps the last ID tried, which
    // names the missing view.
    missingId: {
      // The root doubles as the container and is cast before any lookup. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before any missing child can be
      // reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eligible_employees_description;
      TextView eligibleEmployeesDescription = rootView.findViewById(id);
      if (eligibleEmployeesDescription == null) {
        break missingId;
      }

      id = R.id.eligible_employees_shift_color_bar;
      View eligibleEmployeesShiftColorBar = rootView.findViewById(id);
      if (eligibleEmployeesShiftColorBar == null) {
        break missingId;
      }

      id = R.id.eligible_employees_shift_date_circle;
      ImageView eligibleEmployeesShiftDateCircle = rootView.findViewById(id);
      if (eligibleEmployeesShiftDateCircle == null) {
        break missingId;
      }

      id = R.id.eligible_employees_shift_date_date;
      TextView eligibleEmployeesShiftDateDate = rootView.findViewById(id);
      if (eligibleEmployeesShiftDateDate == null) {
        break missingId;
      }

      id = R.id.eligible_employees_shift_date_day;
      TextView eligibleEmployeesShiftDateDay = rootView.findViewById(id);
      if (eligibleEmployeesShiftDateDay == null) {
        break missingId;
      }

      id = R.id.eligible_employees_shift_position_location;
      TextView eligibleEmployeesShiftPositionLocation = rootView.findViewById(id);
      if (eligibleEmployeesShiftPositionLocation == null) {
        break missingId;
      }

      id = R.id.eligible_employees_shift_start_end_time;
      TextView eligibleEmployeesShiftStartEndTime = rootView.findViewById(id);
      if (eligibleEmployeesShiftStartEndTime == null) {
        break missingId;
      }

      id = R.id.employees_this_location_counter;
      TextView employeesThisLocationCounter = rootView.findViewById(id);
      if (employeesThisLocationCounter == null) {
        break missingId;
      }

      id = R.id.employees_this_location_counter_background;
      View employeesThisLocationCounterBackground = rootView.findViewById(id);
      if (employeesThisLocationCounterBackground == null) {
        break missingId;
      }

      id = R.id.rv_eligible_employees_this_location;
      RecyclerView rvEligibleEmployeesThisLocation = rootView.findViewById(id);
      if (rvEligibleEmployeesThisLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because it is passed on to a binding class rather than stored
      // directly.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates straight out of this method and does not
      // pass through the missing-ID message below.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // This cast repeats the one done for container, so it cannot fail here.
      return new FragmentEligibleEmployeesLegacyBinding((ConstraintLayout) rootView, container,
          divider, eligibleEmployeesDescription, eligibleEmployeesShiftColorBar,
          eligibleEmployeesShiftDateCircle, eligibleEmployeesShiftDateDate,
          eligibleEmployeesShiftDateDay, eligibleEmployeesShiftPositionLocation,
          eligibleEmployeesShiftStartEndTime, employeesThisLocationCounter,
          employeesThisLocationCounterBackground, rvEligibleEmployeesThisLocation, binding_toolbar);
    }
    // getResourceName maps the numeric id to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
