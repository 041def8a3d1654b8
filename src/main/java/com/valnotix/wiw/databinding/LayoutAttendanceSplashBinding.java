/*
 * Binds the layout_attendance_splash layout, a ScrollView root with 23 child views of
 * ConstraintLayout, LinearLayout, TextView and ImageView types. inflate builds the view tree from
 * the resource and passes its root to bind. bind looks up the children one by one in a fixed order
 * and calls the private constructor only when every lookup succeeded. The first lookup that
 * returns null stops the search and becomes the id reported in the thrown NullPointerException.
 * After that, callers reach each view through the public final fields and the whole tree through
 * getRoot.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutAttendanceSplashBinding implements ViewBinding {
  /**
   * Declared as ScrollView so getRoot can return that type and callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The containers, banner and LinearLayout sections are typed as layouts, so code can add to or
   * change them as groups, while the headers and descriptions are TextViews.
   */
  @NonNull
  public final ConstraintLayout attendanceBanner;

  @NonNull
  public final TextView availableInPlan;

  @NonNull
  public final TextView availableInPlanBottom;

  @NonNull
  public final LinearLayout clockIns;

  @NonNull
  public final ConstraintLayout controlCostsContainer;

  /**
   * The ImageView fields sit next to the header and description of the same section, such as
   * controlCostsContainer with controlCostsImage.
   */
  @NonNull
  public final ImageView controlCostsImage;

  @NonNull
  public final LinearLayout digitalTimesheets;

  @NonNull
  public final TextView exportTimesheetsDescription;

  @NonNull
  public final TextView exportTimesheetsHeader;

  @NonNull
  public final ImageView exportTimesheetsImage;

  @NonNull
  public final LinearLayout laborCosts;

  @NonNull
  public final TextView mainDescription;

  @NonNull
  public final TextView mainHeader;

  /**
   * The odp fields follow the same header, description and image pattern as the export timesheets
   * fields.
   */
  @NonNull
  public final TextView odpDescription;

  @NonNull
  public final TextView odpHeader;

  @NonNull
  public final ImageView odpImage;

  @NonNull
  public final LinearLayout payRates;

  @NonNull
  public final TextView secondaryHeader;

  @NonNull
  public final ConstraintLayout timeClockContainer;

  @NonNull
  public final ImageView timeClockImage;

  @NonNull
  public final ConstraintLayout trackAttendanceContainer;

  @NonNull
  public final ImageView trackAttendanceImage;

  @NonNull
  public final TextView tryAttendanceHeader;

  /**
   * Takes all 23 views in the same order bind finds them; it is private, so an instance exists
   * only after a complete bind.
   */
  private LayoutAttendanceSplashBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout attendanceBanner, @NonNull TextView availableInPlan,
      @NonNull TextView availableInPlanBottom, @NonNull LinearLayout clockIns,
      @NonNull ConstraintLayout controlCostsContainer, @NonNull ImageView controlCostsImage,
      @NonNull LinearLayout digitalTimesheets, @NonNull TextView exportTimesheetsDescription,
      @NonNull TextView exportTimesheetsHeader, @NonNull ImageView exportTimesheetsImage,
      @NonNull LinearLayout laborCosts, @NonNull TextView mainDescription,
      @NonNull TextView mainHeader, @NonNull TextView odpDescription, @NonNull TextView odpHeader,
      @NonNull ImageView odpImage, @NonNull LinearLayout payRates,
      @NonNull TextView secondaryHeader, @NonNull ConstraintLayout timeClockContainer,
      @NonNull ImageView timeClockImage, @NonNull ConstraintLayout trackAttendanceContainer,
      @NonNull ImageView trackAttendanceImage, @NonNull TextView tryAttendanceHeader) {
    this.rootView = rootView;
    this.attendanceBanner = attendanceBanner;
    this.availableInPlan = availableInPlan;
    this.availableInPlanBottom = availableInPlanBottom;
    this.clockIns = clockIns;
    this.controlCostsContainer = controlCostsContainer;
    this.controlCostsImage = controlCostsImage;
    this.digitalTimesheets = digitalTimesheets;
    this.exportTimesheetsDescription = exportTimesheetsDescription;
    this.exportTimesheetsHeader = exportTimesheetsHeader;
    this.exportTimesheetsImage = exportTimesheetsImage;
    this.laborCosts = laborCosts;
    this.mainDescription = mainDescription;
    this.mainHeader = mainHeader;
    this.odpDescription = odpDescription;
    this.odpHeader = odpHeader;
    this.odpImage = odpImage;
    this.payRates = payRates;
    this.secondaryHeader = secondaryHeader;
    this.timeClockContainer = timeClockContainer;
    this.timeClockImage = timeClockImage;
    this.trackAttendanceContainer = trackAttendanceContainer;
    this.trackAttendanceImage = trackAttendanceImage;
    this.tryAttendanceHeader = tryAttendanceHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttendanceSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttendanceSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the root is added to parent below only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_attendance_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root fails only if the layout resource lacks one of the
    // required ids.
    return bind(root);
  }

  @NonNull
  public static LayoutAttendanceSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Resource ids here are snake_case while the fields are camelCase, so a field name cannot be
      // used to search for its id in the layout; for example attendanceBanner comes from
      // R.id.attendance_banner.
      id = R.id.attendance_banner;
      // Lookups run in the alphabetical order of the field names, which sets which id is reported
      // when several are missing.
      ConstraintLayout attendanceBanner = ViewBindings.findChildViewById(rootView, id);
      if (attendanceBanner == null) {
        break missingId;
      }

      id = R.id.available_in_plan;
      TextView availableInPlan = ViewBindings.findChildViewById(rootView, id);
      if (availableInPlan == null) {
        break missingId;
      }

      id = R.id.available_in_plan_bottom;
      TextView availableInPlanBottom = ViewBindings.findChildViewById(rootView, id);
      if (availableInPlanBottom == null) {
        break missingId;
      }

      id = R.id.clock_ins;
      // The LinearLayout sections clock_ins, digital_timesheets, labor_costs and pay_rates are
      // found separately from the surrounding containers, so each must carry its own id.
      LinearLayout clockIns = ViewBindings.findChildViewById(rootView, id);
      if (clockIns == null) {
        break missingId;
      }

      id = R.id.control_costs_container;
      ConstraintLayout controlCostsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlCostsContainer == null) {
        break missingId;
      }

      id = R.id.control_costs_image;
      ImageView controlCostsImage = ViewBindings.findChildViewById(rootView, id);
      if (controlCostsImage == null) {
        break missingId;
      }

      id = R.id.digital_timesheets;
      LinearLayout digitalTimesheets = ViewBindings.findChildViewById(rootView, id);
      if (digitalTimesheets == null) {
        break missingId;
      }

      id = R.id.export_timesheets_description;
      TextView exportTimesheetsDescription = ViewBindings.findChildViewById(rootView, id);
      if (exportTimesheetsDescription == null) {
        break missingId;
      }

      id = R.id.export_timesheets_header;
      TextView exportTimesheetsHeader = ViewBindings.findChildViewById(rootView, id);
      if (exportTimesheetsHeader == null) {
        break missingId;
      }

      id = R.id.export_timesheets_image;
      ImageView exportTimesheetsImage = ViewBindings.findChildViewById(rootView, id);
      if (exportTimesheetsImage == null) {
        break missingId;
      }

      id = R.id.labor_costs;
      LinearLayout laborCosts = ViewBindings.findChildViewById(rootView, id);
      if (laborCosts == null) {
        break missingId;
      }

      id = R.id.main_description;
      TextView mainDescription = ViewBindings.findChildViewById(rootView, id);
      if (mainDescription == null) {
        break missingId;
      }

      id = R.id.main_header;
      // mainDescription is checked before mainHeader, again following alphabetical field order
      // rather than the layout's visual order.
      TextView mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.odp_description;
      TextView odpDescription = ViewBindings.findChildViewById(rootView, id);
      if (odpDescription == null) {
        break missingId;
      }

      id = R.id.odp_header;
      TextView odpHeader = ViewBindings.findChildViewById(rootView, id);
      if (odpHeader == null) {
        break missingId;
      }

      id = R.id.odp_image;
      ImageView odpImage = ViewBindings.findChildViewById(rootView, id);
      if (odpImage == null) {
        break missingId;
      }

      id = R.id.pay_rates;
      LinearLayout payRates = ViewBindings.findChildViewById(rootView, id);
      if (payRates == null) {
        break missingId;
      }

      id = R.id.secondary_header;
      TextView secondaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondaryHeader == null) {
        break missingId;
      }

      id = R.id.time_clock_container;
      ConstraintLayout timeClockContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeClockContainer == null) {
        break missingId;
      }

      id = R.id.time_clock_image;
      ImageView timeClockImage = ViewBindings.findChildViewById(rootView, id);
      if (timeClockImage == null) {
        break missingId;
      }

      id = R.id.track_attendance_container;
      ConstraintLayout trackAttendanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackAttendanceContainer == null) {
        break missingId;
      }

      id = R.id.track_attendance_image;
      ImageView trackAttendanceImage = ViewBindings.findChildViewById(rootView, id);
      if (trackAttendanceImage == null) {
        break missingId;
      }

      id = R.id.try_attendance_header;
      TextView tryAttendanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tryAttendanceHeader == null) {
        break missingId;
      }

      // Reached only if all 23 lookups succeeded; the cast throws ClassCastException when rootView
      // is not a ScrollView.
      return new LayoutAttendanceSplashBinding((ScrollView) rootView, attendanceBanner,
          availableInPlan, availableInPlanBottom, clockIns, controlCostsContainer, controlCostsImage,
          digitalTimesheets, exportTimesheetsDescription, exportTimesheetsHeader,
          exportTimesheetsImage, laborCosts, mainDescription, mainHeader, odpDescription, odpHeader,
          odpImage, payRates, secondaryHeader, timeClockContainer, timeClockImage,
          trackAttendanceContainer, trackAttendanceImage, tryAttendanceHeader);
    }
    // Example: if both odp_header and pay_rates are absent, odp_header is checked first, so id
    // holds R.id.odp_header and the message names only that one; pay_rates is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
