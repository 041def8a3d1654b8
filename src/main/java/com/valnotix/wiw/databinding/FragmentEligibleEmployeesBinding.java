/*
 * Holds typed references to the views of the eligible-employees fragment layout so callers can
 * reach them without repeated ID lookups. Either inflate method builds the layout from its
 * resource and hands the root to bind. bind looks up each required child by ID in a fixed order,
 * wraps the included toolbar in its own binding, and passes everything to the private constructor.
 * Any absent child stops the lookup and raises a NullPointerException naming the first missing ID,
 * so a returned binding has every field non-null. Fields are final and set once, so the binding
 * reflects the views present when bind ran.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * Instances exist only through bind, so a caller holding one can use each view field without null
 * checks; the binding never queries the layout again after creation.
 */
public final class FragmentEligibleEmployeesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; typed as
   * NestedScrollView because bind casts the root it receives to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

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
  public final ImageView employeesOtherLocationCaret;

  @NonNull
  public final TextView employeesOtherLocationCounter;

  @NonNull
  public final View employeesOtherLocationCounterBackground;

  @NonNull
  public final ConstraintLayout employeesOtherLocationHeader;

  @NonNull
  public final ImageView employeesThisLocationCaret;

  @NonNull
  public final TextView employeesThisLocationCounter;

  @NonNull
  public final View employeesThisLocationCounterBackground;

  @NonNull
  public final ConstraintLayout employeesThisLocationHeader;

  @NonNull
  public final View loadingBlind;

  @NonNull
  public final RecyclerView rvEligibleEmployeesOtherLocation;

  @NonNull
  public final RecyclerView rvEligibleEmployeesThisLocation;

  /**
   * A nested binding built from the toolbar view rather than the view itself, so the toolbar's
   * inner views are reached through this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private so that only bind can create an instance, after confirming each view exists; the
   * constructor only stores the arguments and checks nothing itself.
   */
  private FragmentEligibleEmployeesBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull TextView eligibleEmployeesDescription, @NonNull View eligibleEmployeesShiftColorBar,
      @NonNull ImageView eligibleEmployeesShiftDateCircle,
      @NonNull TextView eligibleEmployeesShiftDateDate,
      @NonNull TextView eligibleEmployeesShiftDateDay,
      @NonNull TextView eligibleEmployeesShiftPositionLocation,
      @NonNull TextView eligibleEmployeesShiftStartEndTime,
      @NonNull ImageView employeesOtherLocationCaret,
      @NonNull TextView employeesOtherLocationCounter,
      @NonNull View employeesOtherLocationCounterBackground,
      @NonNull ConstraintLayout employeesOtherLocationHeader,
      @NonNull ImageView employeesThisLocationCaret,
      @NonNull TextView employeesThisLocationCounter,
      @NonNull View employeesThisLocationCounterBackground,
      @NonNull ConstraintLayout employeesThisLocationHeader, @NonNull View loadingBlind,
      @NonNull RecyclerView rvEligibleEmployeesOtherLocation,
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
    this.employeesOtherLocationCaret = employeesOtherLocationCaret;
    this.employeesOtherLocationCounter = employeesOtherLocationCounter;
    this.employeesOtherLocationCounterBackground = employeesOtherLocationCounterBackground;
    this.employeesOtherLocationHeader = employeesOtherLocationHeader;
    this.employeesThisLocationCaret = employeesThisLocationCaret;
    this.employeesThisLocationCounter = employeesThisLocationCounter;
    this.employeesThisLocationCounterBackground = employeesThisLocationCounterBackground;
    this.employeesThisLocationHeader = employeesThisLocationHeader;
    this.loadingBlind = loadingBlind;
    this.rvEligibleEmployeesOtherLocation = rvEligibleEmployeesOtherLocation;
    this.rvEligibleEmployeesThisLocation = rvEligibleEmployeesThisLocation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEligibleEmployeesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the inflater has no parent from which
    // to build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEligibleEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies the root's
    // layout parameters and the attaching is done by addView below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_eligible_employees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required child fails at inflation time
    // rather than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragmentEligibleEmployeesBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still holds the ID that was not
    // found, for the error message.
    int id;
    // Labeled block: each failed lookup breaks out of it, and only a run where every view is found
    // reaches the return inside. Falling out of the block therefore always means some ID is
    // missing.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches. The result is assigned to the declared type, so a view of another class carrying
      // this ID would fail with a ClassCastException.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Lookups run in declaration order, so only the first missing view is reported; if divider
      // were absent while container exists, id would hold R.id.divider when the break happens.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eligible_employees_description;
      TextView eligibleEmployeesDescription = ViewBindings.findChildViewById(rootView, id);
      if (eligibleEmployeesDescription == null) {
        break missingId;
      }

      id = R.id.eligible_employees_shift_color_bar;
      View eligibleEmployeesShiftColorBar = ViewBindings.findChildViewById(rootView, id);
      if (eligibleEmployeesShiftColorBar == null) {
        break missingId;
      }

      id = R.id.eligible_employees_shift_date_circle;
      ImageView eligibleEmployeesShiftDateCircle = ViewBindings.findChildViewById(rootView, id);
      if (eligibleEmployeesShiftDateCircle == null) {
        break missingId;
      }

      id = R.id.eligible_employees_shift_date_date;
      TextView eligibleEmployeesShiftDateDate = ViewBindings.findChildViewById(rootView, id);
      if (eligibleEmployeesShiftDateDate == null) {
        break missingId;
      }

      id = R.id.eligible_employees_shift_date_day;
      TextView eligibleEmployeesShiftDateDay = ViewBindings.findChildViewById(rootView, id);
      if (eligibleEmployeesShiftDateDay == null) {
        break missingId;
      }

      id = R.id.eligible_employees_shift_position_location;
      TextView eligibleEmployeesShiftPositionLocation = ViewBindings.findChildViewById(rootView, id);
      if (eligibleEmployeesShiftPositionLocation == null) {
        break missingId;
      }

      id = R.id.eligible_employees_shift_start_end_time;
      TextView eligibleEmployeesShiftStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (eligibleEmployeesShiftStartEndTime == null) {
        break missingId;
      }

      id = R.id.employees_other_location_caret;
      ImageView employeesOtherLocationCaret = ViewBindings.findChildViewById(rootView, id);
      if (employeesOtherLocationCaret == null) {
        break missingId;
      }

      id = R.id.employees_other_location_counter;
      TextView employeesOtherLocationCounter = ViewBindings.findChildViewById(rootView, id);
      if (employeesOtherLocationCounter == null) {
        break missingId;
      }

      id = R.id.employees_other_location_counter_background;
      View employeesOtherLocationCounterBackground = ViewBindings.findChildViewById(rootView, id);
      if (employeesOtherLocationCounterBackground == null) {
        break missingId;
      }

      id = R.id.employees_other_location_header;
      ConstraintLayout employeesOtherLocationHeader = ViewBindings.findChildViewById(rootView, id);
      if (employeesOtherLocationHeader == null) {
        break missingId;
      }

      id = R.id.employees_this_location_caret;
      ImageView employeesThisLocationCaret = ViewBindings.findChildViewById(rootView, id);
      if (employeesThisLocationCaret == null) {
        break missingId;
      }

      id = R.id.employees_this_location_counter;
      TextView employeesThisLocationCounter = ViewBindings.findChildViewById(rootView, id);
      if (employeesThisLocationCounter == null) {
        break missingId;
      }

      id = R.id.employees_this_location_counter_background;
      View employeesThisLocationCounterBackground = ViewBindings.findChildViewById(rootView, id);
      if (employeesThisLocationCounterBackground == null) {
        break missingId;
      }

      id = R.id.employees_this_location_header;
      ConstraintLayout employeesThisLocationHeader = ViewBindings.findChildViewById(rootView, id);
      if (employeesThisLocationHeader == null) {
        break missingId;
      }

      id = R.id.loading_blind;
      View loadingBlind = ViewBindings.findChildViewById(rootView, id);
      if (loadingBlind == null) {
        break missingId;
      }

      id = R.id.rv_eligible_employees_other_location;
      RecyclerView rvEligibleEmployeesOtherLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvEligibleEmployeesOtherLocation == null) {
        break missingId;
      }

      id = R.id.rv_eligible_employees_this_location;
      RecyclerView rvEligibleEmployeesThisLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvEligibleEmployeesThisLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included toolbar is found as a plain View, and its typed children come from the nested
      // binding built below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarDefaultBinding.bind passes straight out of this method, since it
      // lies outside the missing-ID checks.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the view passed to bind to be a NestedScrollView; any other root type
      // throws ClassCastException here, after all children were found.
      return new FragmentEligibleEmployeesBinding((NestedScrollView) rootView, container, divider,
          eligibleEmployeesDescription, eligibleEmployeesShiftColorBar,
          eligibleEmployeesShiftDateCircle, eligibleEmployeesShiftDateDate,
          eligibleEmployeesShiftDateDay, eligibleEmployeesShiftPositionLocation,
          eligibleEmployeesShiftStartEndTime, employeesOtherLocationCaret,
          employeesOtherLocationCounter, employeesOtherLocationCounterBackground,
          employeesOtherLocationHeader, employeesThisLocationCaret, employeesThisLocationCounter,
          employeesThisLocationCounterBackground, employeesThisLocationHeader, loadingBlind,
          rvEligibleEmployeesOtherLocation, rvEligibleEmployeesThisLocation, binding_toolbar);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to signal a required view that is null, naming the first ID
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
