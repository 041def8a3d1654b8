/*
 * Wraps the list_item_location_address_item_picker layout, a ConstraintLayout row with a title, a
 * detail line, a divider and a selection checkmark. The inflate overloads build the views and
 * delegate to bind, which resolves the four children in order and returns the holder only when all
 * exist. If one is missing, bind throws a NullPointerException naming its resource, so every
 * public field of a returned holder refers to a view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemLocationAddressItemPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detail;

  /**
   * Declared as plain View, so whatever view type has the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView selectedCheckmark;

  @NonNull
  public final TextView title;

  private ListItemLocationAddressItemPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detail, @NonNull View divider, @NonNull ImageView selectedCheckmark,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.detail = detail;
    this.divider = divider;
    this.selectedCheckmark = selectedCheckmark;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLocationAddressItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLocationAddressItemPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent still gives layout parameters, and a true flag
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_location_address_item_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLocationAddressItemPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as detail, divider, selectedCheckmark, title; id keeps the one in progress, so
    // if detail is found but divider is absent, the message names divider.
    missingId: {
      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.selectedCheckmark;
      ImageView selectedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckmark == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException at
      // this point.
      return new ListItemLocationAddressItemPickerBinding((ConstraintLayout) rootView, detail,
          divider, selectedCheckmark, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
