/*
 * Gives typed access to the shift list selection item layout, a LinearLayout root holding an
 * AppCompatTextView with the id shiftText. Inflating goes through bind, which finds that text view
 * and throws a NullPointerException naming shiftText when it is absent. A root of another type
 * fails the LinearLayout cast instead.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ShiftListSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView shiftText;

  private ShiftListSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView shiftText) {
    this.rootView = rootView;
    this.shiftText = shiftText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftListSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftListSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself is returned, with parent used for
    // layout params. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.shift_list_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftListSelectionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      AppCompatTextView shiftText = ViewBindings.findChildViewById(rootView, R.id.shiftText);
      if (shiftText == null) {
        id = R.id.shiftText;
        break missingId;
      }

      return new ShiftListSelectionItemBinding((LinearLayout) rootView, shiftText);
    }
    // Reached only by the break above, with id holding the shiftText id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
