/*
 * Holds typed references to the views of the Google place image layout, so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be called
 * directly on a view inflated elsewhere. bind finds each of the eight child views by ID, and only
 * when all are present does it build the object around the RelativeLayout root. If any child is
 * absent, no object is created and a NullPointerException naming the missing ID is thrown. All
 * fields are final, so a binding always points at the view tree it was built from.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.valnotix.wiw.R;

public final class FragmentBaseGooglePlaceImageBinding {
  /**
   * The view returned by getRoot. bind casts the passed view to RelativeLayout, so a layout with
   * any other root type fails on that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonBaseGooglePlace;

  @NonNull
  public final ImageView imageviewGooglePlaces;

  @NonNull
  public final FrameLayout layoutGooglePlaceNameBg;

  @NonNull
  public final TextView textviewGooglePlaceAddress;

  @NonNull
  public final TextView textviewGooglePlaceAttribution;

  @NonNull
  public final TextView textviewGooglePlaceName;

  @NonNull
  public final Toolbar toolbarBaseGooglePlace;

  @NonNull
  public final FrameLayout workplaceContent;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentBaseGooglePlaceImageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonBaseGooglePlace, @NonNull ImageView imageviewGooglePlaces,
      @NonNull FrameLayout layoutGooglePlaceNameBg, @NonNull TextView textviewGooglePlaceAddress,
      @NonNull TextView textviewGooglePlaceAttribution, @NonNull TextView textviewGooglePlaceName,
      @NonNull Toolbar toolbarBaseGooglePlace, @NonNull FrameLayout workplaceContent) {
    this.rootView = rootView;
    this.buttonBaseGooglePlace = buttonBaseGooglePlace;
    this.imageviewGooglePlaces = imageviewGooglePlaces;
    this.layoutGooglePlaceNameBg = layoutGooglePlaceNameBg;
    this.textviewGooglePlaceAddress = textviewGooglePlaceAddress;
    this.textviewGooglePlaceAttribution = textviewGooglePlaceAttribution;
    this.textviewGooglePlaceName = textviewGooglePlaceName;
    this.toolbarBaseGooglePlace = toolbarBaseGooglePlace;
    this.workplaceContent = workplaceContent;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params from a
   * container, and the caller must add it to the hierarchy.
   */
  @NonNull
  public static FragmentBaseGooglePlaceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseGooglePlaceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attachToParent is true. The parent is still
    // used to build layout params, and the view is added by hand below. This way bind receives the
    // inflated root rather than the parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_base_google_place_image, parent, false);
    // Passing attachToParent as true with a null parent fails here, on parent.addView, with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseGooglePlaceImageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its ID.
    int id;
    // A break anywhere inside skips the return and goes to the error path, with id still holding
    // the ID that was just looked up.
    missingId: {
      id = R.id.button_base_google_place;
      // findViewById searches rootView and its descendants. If the view found has another type,
      // the assignment throws ClassCastException instead of the missing-view error.
      Button buttonBaseGooglePlace = rootView.findViewById(id);
      if (buttonBaseGooglePlace == null) {
        break missingId;
      }

      id = R.id.imageview_google_places;
      ImageView imageviewGooglePlaces = rootView.findViewById(id);
      if (imageviewGooglePlaces == null) {
        break missingId;
      }

      id = R.id.layout_google_place_name_bg;
      FrameLayout layoutGooglePlaceNameBg = rootView.findViewById(id);
      if (layoutGooglePlaceNameBg == null) {
        break missingId;
      }

      id = R.id.textview_google_place_address;
      TextView textviewGooglePlaceAddress = rootView.findViewById(id);
      if (textviewGooglePlaceAddress == null) {
        break missingId;
      }

      id = R.id.textview_google_place_attribution;
      TextView textviewGooglePlaceAttribution = rootView.findViewById(id);
      if (textviewGooglePlaceAttribution == null) {
        break missingId;
      }

      id = R.id.textview_google_place_name;
      TextView textviewGooglePlaceName = rootView.findViewById(id);
      if (textviewGooglePlaceName == null) {
        break missingId;
      }

      id = R.id.toolbar_base_google_place;
      Toolbar toolbarBaseGooglePlace = rootView.findViewById(id);
      if (toolbarBaseGooglePlace == null) {
        break missingId;
      }

      id = R.id.workplace_content;
      FrameLayout workplaceContent = rootView.findViewById(id);
      if (workplaceContent == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentBaseGooglePlaceImageBinding((RelativeLayout) rootView, buttonBaseGooglePlace,
          imageviewGooglePlaces, layoutGooglePlaceNameBg, textviewGooglePlaceAddress,
          textviewGooglePlaceAttribution, textviewGooglePlaceName, toolbarBaseGooglePlace,
          workplaceContent);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the resource, for example the toolbar_base_google_place entry, rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
