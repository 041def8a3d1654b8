/*
 * Collects the views of the fragment_availability_edit layout into final fields so callers can
 * reach each one directly. Inflating goes through bind, which checks every required child id in a
 * fixed order. bind throws a NullPointerException naming the first id it cannot find; if all are
 * found, it builds the instance through the private constructor. The layout's root appears twice,
 * as the private rootView returned by getRoot and as the public rootEditAvailability, and both
 * hold the same object.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentAvailabilityEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittextAvailabilityNote;

  @NonNull
  public final LinearLayout layoutRepeatsGroup;

  @NonNull
  public final RadioButton radiobuttonPrefer;

  @NonNull
  public final RadioButton radiobuttonUnavailable;

  @NonNull
  public final TextView repeatEndDate;

  @NonNull
  public final TextView repeatsOnDays;

  @NonNull
  public final LinearLayout repeatsOnDaysGroup;

  @NonNull
  public final LinearLayout restrictedRangeGroup;

  @NonNull
  public final TextView restrictedRangeLabel;

  /**
   * Not looked up by id: bind assigns the root view here directly, so changes made through this
   * field and through getRoot affect one view.
   */
  @NonNull
  public final LinearLayout rootEditAvailability;

  @NonNull
  public final AppCompatSpinner spinnerRepeats;

  @NonNull
  public final TextView startingDateLabel;

  @NonNull
  public final TextView startingOn;

  @NonNull
  public final SwitchCompat switchAllDay;

  @NonNull
  public final SwitchCompat switchRepeats;

  @NonNull
  public final TextView timeOffRequestCopy;

  @NonNull
  public final TextView timeRange;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to obtain an instance is bind, after each lookup has succeeded.
   */
  private FragmentAvailabilityEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextAvailabilityNote, @NonNull LinearLayout layoutRepeatsGroup,
      @NonNull RadioButton radiobuttonPrefer, @NonNull RadioButton radiobuttonUnavailable,
      @NonNull TextView repeatEndDate, @NonNull TextView repeatsOnDays,
      @NonNull LinearLayout repeatsOnDaysGroup, @NonNull LinearLayout restrictedRangeGroup,
      @NonNull TextView restrictedRangeLabel, @NonNull LinearLayout rootEditAvailability,
      @NonNull AppCompatSpinner spinnerRepeats, @NonNull TextView startingDateLabel,
      @NonNull TextView startingOn, @NonNull SwitchCompat switchAllDay,
      @NonNull SwitchCompat switchRepeats, @NonNull TextView timeOffRequestCopy,
      @NonNull TextView timeRange, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.edittextAvailabilityNote = edittextAvailabilityNote;
    this.layoutRepeatsGroup = layoutRepeatsGroup;
    this.radiobuttonPrefer = radiobuttonPrefer;
    this.radiobuttonUnavailable = radiobuttonUnavailable;
    this.repeatEndDate = repeatEndDate;
    this.repeatsOnDays = repeatsOnDays;
    this.repeatsOnDaysGroup = repeatsOnDaysGroup;
    this.restrictedRangeGroup = restrictedRangeGroup;
    this.restrictedRangeLabel = restrictedRangeLabel;
    this.rootEditAvailability = rootEditAvailability;
    this.spinnerRepeats = spinnerRepeats;
    this.startingDateLabel = startingDateLabel;
    this.startingOn = startingOn;
    this.switchAllDay = switchAllDay;
    this.switchRepeats = switchRepeats;
    this.timeOffRequestCopy = timeOffRequestCopy;
    this.timeRange = timeRange;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailabilityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent. The returned root is detached and has no parent-derived
    // layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailabilityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned binding always wraps the layout root. If
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_availability_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailabilityEditBinding bind(@NonNull View rootView) {
    // Each lookup updates id before searching, so on failure id identifies exactly the view that
    // was missing.
    int id;
    // Breaking out of this block is the only path to the exception below; completing every lookup
    // returns from inside it.
    missingId: {
      id = R.id.edittext_availability_note;
      EditText edittextAvailabilityNote = ViewBindings.findChildViewById(rootView, id);
      if (edittextAvailabilityNote == null) {
        break missingId;
      }

      id = R.id.layout_repeats_group;
      LinearLayout layoutRepeatsGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeatsGroup == null) {
        break missingId;
      }

      id = R.id.radiobutton_prefer;
      RadioButton radiobuttonPrefer = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonPrefer == null) {
        break missingId;
      }

      id = R.id.radiobutton_unavailable;
      RadioButton radiobuttonUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonUnavailable == null) {
        break missingId;
      }

      id = R.id.repeat_end_date;
      TextView repeatEndDate = ViewBindings.findChildViewById(rootView, id);
      if (repeatEndDate == null) {
        break missingId;
      }

      id = R.id.repeats_on_days;
      TextView repeatsOnDays = ViewBindings.findChildViewById(rootView, id);
      if (repeatsOnDays == null) {
        break missingId;
      }

      id = R.id.repeats_on_days_group;
      LinearLayout repeatsOnDaysGroup = ViewBindings.findChildViewById(rootView, id);
      if (repeatsOnDaysGroup == null) {
        break missingId;
      }

      id = R.id.restricted_range_group;
      LinearLayout restrictedRangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (restrictedRangeGroup == null) {
        break missingId;
      }

      id = R.id.restricted_range_label;
      TextView restrictedRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (restrictedRangeLabel == null) {
        break missingId;
      }

      // The root is reused here rather than searched for. No id is assigned, so this step cannot
      // break, and a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootEditAvailability = (LinearLayout) rootView;

      id = R.id.spinner_repeats;
      AppCompatSpinner spinnerRepeats = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRepeats == null) {
        break missingId;
      }

      id = R.id.starting_date_label;
      TextView startingDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (startingDateLabel == null) {
        break missingId;
      }

      id = R.id.starting_on;
      TextView startingOn = ViewBindings.findChildViewById(rootView, id);
      if (startingOn == null) {
        break missingId;
      }

      id = R.id.switch_all_day;
      // The lookup's generic result is cast at assignment, so if the view under this id has a
      // different class, the result is a ClassCastException here rather than a missing-view
      // report.
      SwitchCompat switchAllDay = ViewBindings.findChildViewById(rootView, id);
      if (switchAllDay == null) {
        break missingId;
      }

      id = R.id.switch_repeats;
      SwitchCompat switchRepeats = ViewBindings.findChildViewById(rootView, id);
      if (switchRepeats == null) {
        break missingId;
      }

      id = R.id.time_off_request_copy;
      TextView timeOffRequestCopy = ViewBindings.findChildViewById(rootView, id);
      if (timeOffRequestCopy == null) {
        break missingId;
      }

      id = R.id.time_range;
      TextView timeRange = ViewBindings.findChildViewById(rootView, id);
      if (timeRange == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Last check in the order. Its id is reported only if every earlier view was present.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, and rootEditAvailability already holds that
      // same cast object.
      return new FragmentAvailabilityEditBinding((LinearLayout) rootView, edittextAvailabilityNote,
          layoutRepeatsGroup, radiobuttonPrefer, radiobuttonUnavailable, repeatEndDate,
          repeatsOnDays, repeatsOnDaysGroup, restrictedRangeGroup, restrictedRangeLabel,
          rootEditAvailability, spinnerRepeats, startingDateLabel, startingOn, switchAllDay,
          switchRepeats, timeOffRequestCopy, timeRange, toolbar);
    }
    // getResourceName turns the numeric id into a readable resource name. For example, if
    // radiobutton_prefer is missing, id was set to R.id.radiobutton_prefer just before the failed
    // lookup, so the message names radiobutton_prefer even if later views such as toolbar are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
