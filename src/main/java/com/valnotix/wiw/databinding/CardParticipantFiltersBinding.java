/*
 * Binds the card_participant_filters layout, exposing a clear_all TextView and a filter_recycler
 * RecyclerView on a LinearLayout root. inflate builds the tree and calls bind, which finds both
 * children and creates the instance only when neither is missing.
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

public final class CardParticipantFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearAll;

  @NonNull
  public final RecyclerView filterRecycler;

  private CardParticipantFiltersBinding(@NonNull LinearLayout rootView, @NonNull TextView clearAll,
      @NonNull RecyclerView filterRecycler) {
    this.rootView = rootView;
    this.clearAll = clearAll;
    this.filterRecycler = filterRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardParticipantFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardParticipantFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built detached and added to parent only when attachToParent is true. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.card_participant_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardParticipantFiltersBinding bind(@NonNull View rootView) {
    int id;
    // clear_all is looked up first, so when both children are absent the error names clear_all.
    missingId: {
      id = R.id.clear_all;
      TextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.filter_recycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups, so a root of another type
      // passes the checks and then throws ClassCastException.
      return new CardParticipantFiltersBinding((LinearLayout) rootView, clearAll, filterRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
