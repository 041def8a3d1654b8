/*
 * Binds the schedule detail layout: a name row and an address row, each a ConstraintLayout with
 * header, icon and text, plus a directions button. bind resolves the nine child views by id in
 * order and throws on the first missing one. The remaining field is the root itself. Callers get
 * an instance through inflate or bind and then reach the views through the public fields.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class FragmentScheduleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addressHeader;

  @NonNull
  public final AppCompatImageView addressIcon;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final Button buttonDirections;

  @NonNull
  public final AppCompatTextView nameHeader;

  @NonNull
  public final AppCompatImageView nameIcon;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Refers to the same LinearLayout object as rootView and getRoot, so changes through either
   * reference affect one view.
   */
  @NonNull
  public final LinearLayout rootScheduleDetail;

  private FragmentScheduleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addressHeader, @NonNull AppCompatImageView addressIcon,
      @NonNull ConstraintLayout addressLayout, @NonNull AppCompatTextView addressText,
      @NonNull Button buttonDirections, @NonNull AppCompatTextView nameHeader,
      @NonNull AppCompatImageView nameIcon, @NonNull ConstraintLayout nameLayout,
      @NonNull AppCompatTextView nameText, @NonNull LinearLayout rootScheduleDetail) {
    this.rootView = rootView;
    this.addressHeader = addressHeader;
    this.addressIcon = addressIcon;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.buttonDirections = buttonDirections;
    this.nameHeader = nameHeader;
    this.nameIcon = nameIcon;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.rootScheduleDetail = rootScheduleDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent, no attachment and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but attachment waits for the explicit
    // addView; a true attachToParent with a null parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_schedule_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // For example, if only addressText is absent, the first three lookups succeed and id is
    // R.id.addressText at the break. The button and name-row lookups are skipped, and the message
    // names addressText.
    missingId: {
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

      id = R.id.addressText;
      AppCompatTextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.buttonDirections;
      Button buttonDirections = rootView.findViewById(id);
      if (buttonDirections == null) {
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

      id = R.id.nameText;
      AppCompatTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // This view is the root itself, taken by a cast instead of a lookup, so it cannot be missing
      // and needs no null check. A root that is not a LinearLayout throws ClassCastException here,
      // before the constructor is reached.
      LinearLayout rootScheduleDetail = (LinearLayout) rootView;

      // Passes the root twice: once as rootView for getRoot and once as rootScheduleDetail.
      return new FragmentScheduleDetailBinding((LinearLayout) rootView, addressHeader, addressIcon,
          addressLayout, addressText, buttonDirections, nameHeader, nameIcon, nameLayout, nameText,
          rootScheduleDetail);
    }
    // Reached only via a break; getResourceName turns the saved numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
