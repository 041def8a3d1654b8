/*
 * Wraps one data-list row in typed references to its LinearLayout root, a header text, a detail
 * text and an image. Inflating goes through the two-argument-default inflate or the full inflate,
 * and both hand the new view to bind. bind resolves the three children in a fixed order and builds
 * the binding only when all of them are found. Otherwise it throws, and no partial binding is
 * returned.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemDataListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView objectDetail;

  @NonNull
  public final TextView objectHeader;

  @NonNull
  public final ImageView objectImage;

  /**
   * Private so that every instance comes from bind, which guarantees the three child references
   * are non-null.
   */
  private ListItemDataListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView objectDetail, @NonNull TextView objectHeader,
      @NonNull ImageView objectImage) {
    this.rootView = rootView;
    this.objectDetail = objectDetail;
    this.objectHeader = objectHeader;
    this.objectImage = objectImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDataListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDataListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the return value is the inflated row itself. The optional attach
    // step below calls addView on parent, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_data_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDataListFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id names it in the error.
    int id;
    // The lookups run in the order object_detail, object_header, object_image. When several are
    // absent, the first one in that order is reported, because a break skips the rest.
    missingId: {
      id = R.id.object_detail;
      TextView objectDetail = ViewBindings.findChildViewById(rootView, id);
      if (objectDetail == null) {
        break missingId;
      }

      id = R.id.object_header;
      TextView objectHeader = ViewBindings.findChildViewById(rootView, id);
      if (objectHeader == null) {
        break missingId;
      }

      id = R.id.object_image;
      ImageView objectImage = ViewBindings.findChildViewById(rootView, id);
      if (objectImage == null) {
        break missingId;
      }

      // Casting to LinearLayout depends on the layout's root element being a LinearLayout; a
      // different root throws ClassCastException.
      return new ListItemDataListFragmentBinding((LinearLayout) rootView, objectDetail, objectHeader,
          objectImage);
    }
    // Only reached by a break, so id is the ID of the child that was not found, turned into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
