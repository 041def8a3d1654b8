/*
 * Wraps the view_clock_in_bottom_sheet_stub layout. inflate builds the view tree, optionally
 * attaches it to a parent, and hands the root to bind. bind finds the single ClockInBottomSheet
 * child and keeps it alongside the RelativeLayout root, so callers can reach the child without
 * repeated lookups.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.clockin.ClockInBottomSheet;

public final class ViewClockInBottomSheetStubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClockInBottomSheet clockInBottomSheet;

  private ViewClockInBottomSheetStubBinding(@NonNull RelativeLayout rootView,
      @NonNull ClockInBottomSheet clockInBottomSheet) {
    this.rootView = rootView;
    this.clockInBottomSheet = clockInBottomSheet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClockInBottomSheetStubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClockInBottomSheetStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done by hand below, and parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_clock_in_bottom_sheet_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClockInBottomSheetStubBinding bind(@NonNull View rootView) {
    int id;
    // If the child is missing, this labelled block is left with its id, which becomes a resource
    // name in the exception message. The cast below throws ClassCastException if the root is not a
    // RelativeLayout.
    missingId: {
      ClockInBottomSheet clockInBottomSheet = ViewBindings.findChildViewById(rootView, R.id.clock_in_bottom_sheet);
      if (clockInBottomSheet == null) {
        id = R.id.clock_in_bottom_sheet;
        break missingId;
      }
      return new ViewClockInBottomSheetStubBinding((RelativeLayout) rootView, clockInBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
