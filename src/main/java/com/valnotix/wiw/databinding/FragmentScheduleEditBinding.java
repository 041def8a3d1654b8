/*
 * Binds the schedule edit layout: editable name and address rows, each a ConstraintLayout with
 * header, icon and edit field, and an alert row with icon, text and a Guideline. bind looks up
 * twelve children in a fixed order and throws naming the first absent one. Otherwise it returns an
 * instance whose last field is the root LinearLayout itself. inflate inflates the layout,
 * optionally adds it to a parent and delegates to bind.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class FragmentScheduleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText addressEditText;

  @NonNull
  public final AppCompatTextView addressHeader;

  @NonNull
  public final AppCompatImageView addressIcon;

  @NonNull
  public final ConstraintLayout addressLayout;

  /**
   * A Guideline only positions other views inside its ConstraintLayout, yet bind still treats it
   * as required, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline alertGuideline;

  @NonNull
  public final AppCompatImageView alertIcon;

  @NonNull
  public final ConstraintLayout alertLayout;

  @NonNull
  public final AppCompatTextView alertText;

  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final AppCompatTextView nameHeader;

  @NonNull
  public final AppCompatImageView nameIcon;

  @NonNull
  public final ConstraintLayout nameLayout;

  /**
   * Same object as rootView; it is exposed under a second name, not looked up as a child.
   */
  @NonNull
  public final LinearLayout rootEditSchedule;

  private FragmentScheduleEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText addressEditText, @NonNull AppCompatTextView addressHeader,
      @NonNull AppCompatImageView addressIcon, @NonNull ConstraintLayout addressLayout,
      @NonNull Guideline alertGuideline, @NonNull AppCompatImageView alertIcon,
      @NonNull ConstraintLayout alertLayout, @NonNull AppCompatTextView alertText,
      @NonNull AppCompatEditText nameEditText, @NonNull AppCompatTextView nameHeader,
      @NonNull AppCompatImageView nameIcon, @NonNull ConstraintLayout nameLayout,
      @NonNull LinearLayout rootEditSchedule) {
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.addressHeader = addressHeader;
    this.addressIcon = addressIcon;
    this.addressLayout = addressLayout;
    this.alertGuideline = alertGuideline;
    this.alertIcon = alertIcon;
    this.alertLayout = alertLayout;
    this.alertText = alertText;
    this.nameEditText = nameEditText;
    this.nameHeader = nameHeader;
    this.nameIcon = nameIcon;
    this.nameLayout = nameLayout;
    this.rootEditSchedule = rootEditSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; addView below performs the attachment
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_schedule_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups run address row, alert row, then name row. If alertText is the first absent view,
    // the seven lookups before it succeed, id is R.id.alertText at the break, and the four
    // name-row lookups are skipped.
    missingId: {
      id = R.id.addressEditText;
      AppCompatEditText addressEditText = rootView.findViewById(id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.addressHeader;
      AppCompatTextView addressHeader = rootView.findViewById(id);
      if (addressHeader == null) {
        break missingId;
      }

      id = R.id.addressIcon;
      AppCompatImageView addressIcon = rootView.findViewById(id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      ConstraintLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.alertGuideline;
      Guideline alertGuideline = rootView.findViewById(id);
      if (alertGuideline == null) {
        break missingId;
      }

      id = R.id.alertIcon;
      AppCompatImageView alertIcon = rootView.findViewById(id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alertLayout;
      ConstraintLayout alertLayout = rootView.findViewById(id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.alertText;
      AppCompatTextView alertText = rootView.findViewById(id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      AppCompatEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameHeader;
      AppCompatTextView nameHeader = rootView.findViewById(id);
      if (nameHeader == null) {
        break missingId;
      }

      id = R.id.nameIcon;
      AppCompatImageView nameIcon = rootView.findViewById(id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      ConstraintLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      // Taken by a cast rather than findViewById because this view is the root; it cannot be
      // missing, but a root of another type throws ClassCastException here.
      LinearLayout rootEditSchedule = (LinearLayout) rootView;

      // The root is cast once more for rootView, so both root fields refer to one object.
      return new FragmentScheduleEditBinding((LinearLayout) rootView, addressEditText,
          addressHeader, addressIcon, addressLayout, alertGuideline, alertIcon, alertLayout,
          alertText, nameEditText, nameHeader, nameIcon, nameLayout, rootEditSchedule);
    }
    // Reached only through a break; id keeps the value set just before the failed lookup, and
    // getResourceName makes it readable for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
