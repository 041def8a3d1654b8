/*
 * Binds the six views of the fragment_availability_read_only layout to final fields after checking
 * that each is present. The inflate overloads feed their root into bind, which looks up each child
 * id in order. bind throws at the first one missing and otherwise passes all references to the
 * private constructor.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentAvailabilityReadOnlyBinding implements ViewBinding {
  /**
   * The bound root, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewReadOnlyPreferenceType;

  @NonNull
  public final TextView textviewReadOnlyRangeDate;

  @NonNull
  public final TextView textviewReadOnlyRepeatDays;

  @NonNull
  public final TextView textviewReadOnlyRepeatEndDate;

  @NonNull
  public final TextView textviewReadOnlyStartingOn;

  @NonNull
  public final Toolbar toolbarAvailabilityEdit;

  /**
   * Private, so an instance exists only after bind has found all six child views.
   */
  private FragmentAvailabilityReadOnlyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewReadOnlyPreferenceType,
      @NonNull TextView textviewReadOnlyRangeDate, @NonNull TextView textviewReadOnlyRepeatDays,
      @NonNull TextView textviewReadOnlyRepeatEndDate, @NonNull TextView textviewReadOnlyStartingOn,
      @NonNull Toolbar toolbarAvailabilityEdit) {
    this.rootView = rootView;
    this.textviewReadOnlyPreferenceType = textviewReadOnlyPreferenceType;
    this.textviewReadOnlyRangeDate = textviewReadOnlyRangeDate;
    this.textviewReadOnlyRepeatDays = textviewReadOnlyRepeatDays;
    this.textviewReadOnlyRepeatEndDate = textviewReadOnlyRepeatEndDate;
    this.textviewReadOnlyStartingOn = textviewReadOnlyStartingOn;
    this.toolbarAvailabilityEdit = toolbarAvailabilityEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailabilityReadOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailabilityReadOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, never by the inflater, so bind always receives the
    // layout root. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_availability_read_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailabilityReadOnlyBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that a break leaves it naming the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.textview_read_only_preference_type;
      TextView textviewReadOnlyPreferenceType = ViewBindings.findChildViewById(rootView, id);
      if (textviewReadOnlyPreferenceType == null) {
        break missingId;
      }

      id = R.id.textview_read_only_range_date;
      TextView textviewReadOnlyRangeDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewReadOnlyRangeDate == null) {
        break missingId;
      }

      id = R.id.textview_read_only_repeat_days;
      TextView textviewReadOnlyRepeatDays = ViewBindings.findChildViewById(rootView, id);
      if (textviewReadOnlyRepeatDays == null) {
        break missingId;
      }

      id = R.id.textview_read_only_repeat_end_date;
      TextView textviewReadOnlyRepeatEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewReadOnlyRepeatEndDate == null) {
        break missingId;
      }

      id = R.id.textview_read_only_starting_on;
      TextView textviewReadOnlyStartingOn = ViewBindings.findChildViewById(rootView, id);
      if (textviewReadOnlyStartingOn == null) {
        break missingId;
      }

      id = R.id.toolbar_availability_edit;
      // Final lookup. A failure here means all five text views were found.
      Toolbar toolbarAvailabilityEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAvailabilityEdit == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentAvailabilityReadOnlyBinding((LinearLayout) rootView,
          textviewReadOnlyPreferenceType, textviewReadOnlyRangeDate, textviewReadOnlyRepeatDays,
          textviewReadOnlyRepeatEndDate, textviewReadOnlyStartingOn, toolbarAvailabilityEdit);
    }
    // Only one id is reported: for example, if the range date view is missing, id holds
    // R.id.textview_read_only_range_date and later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
