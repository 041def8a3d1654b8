/*
 * Wraps the bottom_sheet_num_employees layout, a LinearLayout root with a TextView header and a
 * RecyclerView, in typed final fields. Both inflate overloads build the tree and hand its root to
 * bind. bind looks up the header, then the list, and either returns a binding with both set or
 * throws naming the first missing id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class BottomSheetNumEmployeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The header must be a TextView or subclass; a view of another class with this id fails the
   * implicit cast in bind.
   */
  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView numEmployeeRecyclerView;

  private BottomSheetNumEmployeesBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull RecyclerView numEmployeeRecyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.numEmployeeRecyclerView = numEmployeeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNumEmployeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNumEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so layout params can be derived from it while attaching is
    // done below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_num_employees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNumEmployeesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view; if both views are
    // missing, header is reported because it is checked first.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.numEmployeeRecyclerView;
      RecyclerView numEmployeeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (numEmployeeRecyclerView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException, not the missing-view exception, when the
      // layout root is not a LinearLayout.
      return new BottomSheetNumEmployeesBinding((LinearLayout) rootView, header,
          numEmployeeRecyclerView);
    }
    // getResourceName converts the int id to its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
