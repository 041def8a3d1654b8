/*
 * Binds the filter_header_list_item layout, a RelativeLayout root holding a divider, an image and
 * a text view. inflate builds the tree and hands it to bind. bind looks the three children up in a
 * fixed order and stops at the first absent one by throwing a NullPointerException that names its
 * id. Only when all three are found does it cast the root and build the instance.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FilterHeaderListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerText;

  private FilterHeaderListItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView headerImage, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerImage = headerImage;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterHeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterHeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view, which bind expects.
    // Attaching to a non-null parent happens only afterwards.
    View root = inflater.inflate(R.layout.filter_header_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterHeaderListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by the id last looked up.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      // Example: if both header_image and header_text are missing, the divider is found and the
      // header_image check breaks first. The message then names only header_image, and header_text
      // is never looked up.
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a RelativeLayout,
      // even when all three children were found.
      return new FilterHeaderListItemBinding((RelativeLayout) rootView, divider, headerImage,
          headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
