/*
 * Holds a location row in a schedule list. inflate builds the LinearLayout layout, and bind finds
 * the location name and details text views and stores them with the root for callers to fill.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationDetails;

  /**
   * This is the same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout locationListItemRoot;

  @NonNull
  public final TextView locationName;

  private ListItemScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationDetails, @NonNull LinearLayout locationListItemRoot,
      @NonNull TextView locationName) {
    this.rootView = rootView;
    this.locationDetails = locationDetails;
    this.locationListItemRoot = locationListItemRoot;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout parameters. addView attaches the row afterwards when
    // requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups use the layout's underscored ids, so a missing view is reported under names
      // like location_details rather than the field names.
      id = R.id.location_details;
      TextView locationDetails = ViewBindings.findChildViewById(rootView, id);
      if (locationDetails == null) {
        break missingId;
      }

      // This root cast sits between the two lookups and cannot break out. It throws
      // ClassCastException if the root is not a LinearLayout, and at that point id still holds
      // location_details.
      LinearLayout locationListItemRoot = (LinearLayout) rootView;

      id = R.id.location_name;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      return new ListItemScheduleBinding((LinearLayout) rootView, locationDetails,
          locationListItemRoot, locationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
