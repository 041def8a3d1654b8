/*
 * Wraps the list_item_item_picker_status layout, a ConstraintLayout row with a color dot image, a
 * title and a selection checkmark. The inflate overloads create the views and delegate to bind,
 * which finds the three children in order and builds the holder only when all are present. A
 * missing child stops binding with a NullPointerException that names its resource, so callers
 * never receive a holder with an unset field.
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

public final class ListItemItemPickerStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorDot;

  @NonNull
  public final ImageView selectedCheckmark;

  @NonNull
  public final TextView title;

  private ListItemItemPickerStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView colorDot, @NonNull ImageView selectedCheckmark, @NonNull TextView title) {
    this.rootView = rootView;
    this.colorDot = colorDot;
    this.selectedCheckmark = selectedCheckmark;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemItemPickerStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemItemPickerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent still supplies layout parameters, and a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.list_item_item_picker_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemItemPickerStatusBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is colorDot, selectedCheckmark, title; id keeps the current one, so if
    // colorDot and title are both absent, only colorDot is reported.
    missingId: {
      id = R.id.colorDot;
      ImageView colorDot = ViewBindings.findChildViewById(rootView, id);
      if (colorDot == null) {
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

      // The root view is cast to ConstraintLayout; a root of another type throws
      // ClassCastException after all lookups succeed.
      return new ListItemItemPickerStatusBinding((ConstraintLayout) rootView, colorDot,
          selectedCheckmark, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
