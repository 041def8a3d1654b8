/*
 * Binds the layout_shift_requests_updated_shifts layout, a LinearLayout holding a single
 * RecyclerView. The inflate overloads create the tree and pass it to bind. bind either returns a
 * binding with the recycler resolved or throws an exception naming the id it could not find.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftRequestsUpdatedShiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView updatedShiftsRecycler;

  private LayoutShiftRequestsUpdatedShiftsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView updatedShiftsRecycler) {
    this.rootView = rootView;
    this.updatedShiftsRecycler = updatedShiftsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftRequestsUpdatedShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftRequestsUpdatedShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters. With attachToParent true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_shift_requests_updated_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftRequestsUpdatedShiftsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.updatedShiftsRecycler;
      RecyclerView updatedShiftsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (updatedShiftsRecycler == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new LayoutShiftRequestsUpdatedShiftsBinding((LinearLayout) rootView,
          updatedShiftsRecycler);
    }
    // Reached only when the recycler lookup returned null, so the message names
    // R.id.updatedShiftsRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
