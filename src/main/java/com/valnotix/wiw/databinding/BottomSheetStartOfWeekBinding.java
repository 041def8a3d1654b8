/*
 * Binds the start-of-week bottom sheet, a LinearLayout root holding a header text and a
 * RecyclerView of start days, to typed fields. Inflation and binding go through bind, which
 * requires both children and throws with the missing ID if either is absent.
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

public final class BottomSheetStartOfWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView startDayRecyclerView;

  /**
   * Reached only from bind, after both child lookups have succeeded.
   */
  private BottomSheetStartOfWeekBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull RecyclerView startDayRecyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.startDayRecyclerView = startDayRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStartOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetStartOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but left detached, so bind always receives the
    // layout root itself.
    View root = inflater.inflate(R.layout.bottom_sheet_start_of_week, parent, false);
    // A true flag with a null parent makes addView throw, so parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStartOfWeekBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Searched only after header is found. With both missing, the error names header.
      id = R.id.startDayRecyclerView;
      RecyclerView startDayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (startDayRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BottomSheetStartOfWeekBinding((LinearLayout) rootView, header,
          startDayRecyclerView);
    }
    // Resolves the failing numeric ID to a name such as one ending in :id/startDayRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
