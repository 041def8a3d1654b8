/*
 * Gives typed access to the three views of the list_item_mini_location layout, an ImageButton and
 * two TextViews under a RelativeLayout root. inflate builds the tree and calls bind, which finds
 * each view by id and builds the binding only when all three are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * Unlike the message bindings, the root here is a RelativeLayout, so getRoot and the cast in bind
 * use that type.
 */
public final class ListItemMiniLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field names are camel-case forms of the snake-case ids looked up in bind, such as
   * button_tagged_location.
   */
  @NonNull
  public final ImageButton buttonTaggedLocation;

  @NonNull
  public final TextView textviewLocation;

  @NonNull
  public final TextView textviewLocationAddress;

  private ListItemMiniLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonTaggedLocation, @NonNull TextView textviewLocation,
      @NonNull TextView textviewLocationAddress) {
    this.rootView = rootView;
    this.buttonTaggedLocation = buttonTaggedLocation;
    this.textviewLocation = textviewLocation;
    this.textviewLocationAddress = textviewLocationAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMiniLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMiniLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the RelativeLayout root; attaching, when requested,
    // calls parent.addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_mini_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMiniLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id names the view that was not found;
    // with all three missing, the error names button_tagged_location.
    missingId: {
      id = R.id.button_tagged_location;
      ImageButton buttonTaggedLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonTaggedLocation == null) {
        break missingId;
      }

      id = R.id.textview_location;
      TextView textviewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocation == null) {
        break missingId;
      }

      id = R.id.textview_location_address;
      TextView textviewLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocationAddress == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ListItemMiniLocationBinding((RelativeLayout) rootView, buttonTaggedLocation,
          textviewLocation, textviewLocationAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
