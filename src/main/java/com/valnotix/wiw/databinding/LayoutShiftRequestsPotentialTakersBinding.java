/*
 * Gives typed access to the potential takers layout, whose only required child is a recycler:
 * inflate creates the views, and bind finds potentialTakersRecycler under the LinearLayout root
 * and stores both in final fields.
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

public final class LayoutShiftRequestsPotentialTakersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView potentialTakersRecycler;

  private LayoutShiftRequestsPotentialTakersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView potentialTakersRecycler) {
    this.rootView = rootView;
    this.potentialTakersRecycler = potentialTakersRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftRequestsPotentialTakersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftRequestsPotentialTakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get the parent's layout params;
    // addView then attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_shift_requests_potential_takers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftRequestsPotentialTakersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.potentialTakersRecycler;
      RecyclerView potentialTakersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (potentialTakersRecycler == null) {
        break missingId;
      }

      // Root is cast to LinearLayout, so binding a view of another type throws ClassCastException
      // instead of returning.
      return new LayoutShiftRequestsPotentialTakersBinding((LinearLayout) rootView,
          potentialTakersRecycler);
    }
    // getResourceName turns the numeric id into its resource name for the message; with one lookup
    // it always names potentialTakersRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
