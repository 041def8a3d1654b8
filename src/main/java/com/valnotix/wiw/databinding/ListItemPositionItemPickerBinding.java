/*
 * Holds a position row used in a picker. bind resolves a colour bar, a selection checkmark and a
 * title by id inside the ConstraintLayout root, and the holder gives callers direct access to
 * each.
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

public final class ListItemPositionItemPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View colorBar;

  /**
   * Checkmark image for the row; this class only exposes it and never sets its visibility.
   */
  @NonNull
  public final ImageView selectedCheckmark;

  @NonNull
  public final TextView title;

  private ListItemPositionItemPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View colorBar, @NonNull ImageView selectedCheckmark, @NonNull TextView title) {
    this.rootView = rootView;
    this.colorBar = colorBar;
    this.selectedCheckmark = selectedCheckmark;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPositionItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for inflating without a parent, so neither layout parameters nor attachment
    // come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPositionItemPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_position_item_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPositionItemPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go colorBar, selectedCheckmark, title, and the first to return null ends the block.
    // A layout lacking only the checkmark therefore reports R.id.selectedCheckmark.
    missingId: {
      id = R.id.colorBar;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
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

      // All three children were found at this point. The root is cast to ConstraintLayout, which
      // throws ClassCastException if the layout root has another type.
      return new ListItemPositionItemPickerBinding((ConstraintLayout) rootView, colorBar,
          selectedCheckmark, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
