/*
 * Wraps one day cell: a RelativeLayout root holding two TextViews under the sdv_day_letter and
 * sdv_day_number ids and two indicator views. bind fetches the four children by id in that order
 * and builds the holder only when all are present. Otherwise it throws with the resource name of
 * the first absent child.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class WeekDayViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sdvDayLetter;

  @NonNull
  public final TextView sdvDayNumber;

  /**
   * Typed as plain View, so the lookup accepts any widget class under this id and no cast can fail
   * for it.
   */
  @NonNull
  public final View sdvIndicatorDaySelected;

  @NonNull
  public final View sdvIndicatorHasShifts;

  private WeekDayViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView sdvDayLetter,
      @NonNull TextView sdvDayNumber, @NonNull View sdvIndicatorDaySelected,
      @NonNull View sdvIndicatorHasShifts) {
    this.rootView = rootView;
    this.sdvDayLetter = sdvDayLetter;
    this.sdvDayNumber = sdvDayNumber;
    this.sdvIndicatorDaySelected = sdvIndicatorDaySelected;
    this.sdvIndicatorHasShifts = sdvIndicatorHasShifts;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cell is inflated detached so that bind gets the cell root, not the parent. Attaching,
    // when asked, happens right after.
    View root = inflater.inflate(R.layout.week_day_view, parent, false);
if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekDayViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
missingId: {
      id = R.id.sdv_day_letter;
      TextView sdvDayLetter = ViewBindings.findChildViewById(rootView, id);
      if (sdvDayLetter == null) {
        break missingId;
      }

      id = R.id.sdv_day_number;
      TextView sdvDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (sdvDayNumber == null) {
        break missingId;
      }

      id = R.id.sdv_indicator_day_selected;
      View sdvIndicatorDaySelected = ViewBindings.findChildViewById(rootView, id);
      if (sdvIndicatorDaySelected == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all four ids resolved. A
      // failure here reports sdv_indicator_has_shifts even though the three earlier views were
      // found.
      id = R.id.sdv_indicator_has_shifts;
      View sdvIndicatorHasShifts = ViewBindings.findChildViewById(rootView, id);
      if (sdvIndicatorHasShifts == null) {
        break missingId;
      }

      return new WeekDayViewBinding((RelativeLayout) rootView, sdvDayLetter, sdvDayNumber,
          sdvIndicatorDaySelected, sdvIndicatorHasShifts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
