/*
 * Wraps the list_item_item_picker layout, a ConstraintLayout row with a title, a selection
 * checkmark and an ImageView bound as padding. The inflate overloads create the view tree and
 * delegate to bind, which looks up the three children in order and returns the holder once all
 * exist. If any is absent, bind throws a NullPointerException naming that view's resource instead
 * of returning a partial holder.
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

public final class ListItemItemPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView padding;

  @NonNull
  public final ImageView selectedCheckmark;

  @NonNull
  public final TextView title;

  private ListItemItemPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView padding,
      @NonNull ImageView selectedCheckmark, @NonNull TextView title) {
    this.rootView = rootView;
    this.padding = padding;
    this.selectedCheckmark = selectedCheckmark;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemItemPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent still supplies layout parameters, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_item_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemItemPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when the labeled block is left early, id identifies
    // the view that was missing; with padding present and selectedCheckmark absent, the message
    // names selectedCheckmark.
    missingId: {
      id = R.id.padding;
      ImageView padding = ViewBindings.findChildViewById(rootView, id);
      if (padding == null) {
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

      // The root must be a ConstraintLayout for this cast; bind on a view with another root type
      // throws ClassCastException.
      return new ListItemItemPickerBinding((ConstraintLayout) rootView, padding, selectedCheckmark,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
