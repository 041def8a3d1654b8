/*
 * Wraps the bottom_sheet_get_shift_covered layout, a ConstraintLayout root holding two
 * LinearLayouts named createDropRequestButton and moveToOpenButton, in typed final fields. Both
 * inflate overloads build the tree and pass its root to bind. bind finds each child by id and
 * either returns a binding with both fields set or throws naming the first absent id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class BottomSheetGetShiftCoveredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the view with this id must be one; any other class fails the cast in
   * bind.
   */
  @NonNull
  public final LinearLayout createDropRequestButton;

  @NonNull
  public final LinearLayout moveToOpenButton;

  private BottomSheetGetShiftCoveredBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout createDropRequestButton, @NonNull LinearLayout moveToOpenButton) {
    this.rootView = rootView;
    this.createDropRequestButton = createDropRequestButton;
    this.moveToOpenButton = moveToOpenButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGetShiftCoveredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGetShiftCoveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so layout params can be derived from it while attaching is
    // done below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_get_shift_covered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGetShiftCoveredBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view; if both are
    // missing, createDropRequestButton is reported because it is checked first.
    missingId: {
      id = R.id.createDropRequestButton;
      LinearLayout createDropRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (createDropRequestButton == null) {
        break missingId;
      }

      id = R.id.moveToOpenButton;
      LinearLayout moveToOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (moveToOpenButton == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException, not the missing-view exception, if the layout
      // root is not a ConstraintLayout.
      return new BottomSheetGetShiftCoveredBinding((ConstraintLayout) rootView,
          createDropRequestButton, moveToOpenButton);
    }
    // getResourceName converts the int id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
