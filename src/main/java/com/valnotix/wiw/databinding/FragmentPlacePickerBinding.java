/*
 * Wraps the views of the place picker layout so callers reach its search box, progress bar and
 * results list through typed fields instead of repeated id lookups. Both inflate overloads end in
 * bind, which looks up each required child by id in a fixed order. bind then either builds the
 * instance or throws, naming the first id it did not find. The fields are final and are set once
 * in the private constructor, so an instance can only come from bind.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentPlacePickerBinding implements ViewBinding {
  /**
   * The top view of the layout. It is typed RelativeLayout because bind casts the root to that
   * class, and getRoot hands it back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText placeSearch;

  @NonNull
  public final ProgressBar placeSearchProgress;

  @NonNull
  public final RecyclerView placeSearchResults;

  private FragmentPlacePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText placeSearch, @NonNull ProgressBar placeSearchProgress,
      @NonNull RecyclerView placeSearchResults) {
    this.rootView = rootView;
    this.placeSearch = placeSearch;
    this.placeSearchProgress = placeSearchProgress;
    this.placeSearchResults = placeSearchResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlacePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlacePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // always left to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_place_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlacePickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // For example, if place_search_results is missing, id still holds R.id.place_search_results at
    // the break, so the message ends with that id's full resource name.
    missingId: {
      id = R.id.place_search;
      EditText placeSearch = ViewBindings.findChildViewById(rootView, id);
      if (placeSearch == null) {
        break missingId;
      }

      id = R.id.place_search_progress;
      ProgressBar placeSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (placeSearchProgress == null) {
        break missingId;
      }

      id = R.id.place_search_results;
      RecyclerView placeSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (placeSearchResults == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException instead of the
      // missing-view error.
      return new FragmentPlacePickerBinding((RelativeLayout) rootView, placeSearch,
          placeSearchProgress, placeSearchResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
