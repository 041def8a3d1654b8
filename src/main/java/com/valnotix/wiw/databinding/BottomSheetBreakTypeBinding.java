/*
 * Wraps the bottom_sheet_break_type layout, whose LinearLayout root holds a TextView header and a
 * RecyclerView list, in typed final fields. Both inflate overloads build the tree and pass its
 * root to bind. bind finds each child by id and either returns a full binding or throws naming the
 * first absent view, so a returned binding never holds a null field.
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

public final class BottomSheetBreakTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView breakTypeHeader;

  @NonNull
  public final RecyclerView breakTypeList;

  private BottomSheetBreakTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView breakTypeHeader, @NonNull RecyclerView breakTypeList) {
    this.rootView = rootView;
    this.breakTypeHeader = breakTypeHeader;
    this.breakTypeList = breakTypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBreakTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBreakTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can derive layout params from it while
    // attaching is left to the next step; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_break_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBreakTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view; with both views
    // missing, the message names breakTypeHeader because it is checked first.
    missingId: {
      id = R.id.breakTypeHeader;
      TextView breakTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (breakTypeHeader == null) {
        break missingId;
      }

      id = R.id.breakTypeList;
      RecyclerView breakTypeList = ViewBindings.findChildViewById(rootView, id);
      if (breakTypeList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException, not the missing-view exception, if the root is not
      // a LinearLayout.
      return new BottomSheetBreakTypeBinding((LinearLayout) rootView, breakTypeHeader,
          breakTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
