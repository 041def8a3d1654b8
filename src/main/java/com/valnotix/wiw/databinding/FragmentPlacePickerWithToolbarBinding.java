/*
 * Binds the variant of the place picker layout that adds a toolbar, giving typed access to the
 * search box, progress bar, results list and toolbar. The inflate overloads create the view tree
 * and pass its root to bind. bind resolves the four children in declaration order and either
 * returns a fully populated instance or throws for the first id it cannot find. No field changes
 * after construction, so a binding stays tied to the root it was built from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentPlacePickerWithToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText placeSearch;

  @NonNull
  public final ProgressBar placeSearchProgress;

  @NonNull
  public final RecyclerView placeSearchResults;

  /**
   * Typed as the AndroidX Toolbar. A view of another class at toolbar_place_picker fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbarPlacePicker;

  private FragmentPlacePickerWithToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText placeSearch, @NonNull ProgressBar placeSearchProgress,
      @NonNull RecyclerView placeSearchResults, @NonNull Toolbar toolbarPlacePicker) {
    this.rootView = rootView;
    this.placeSearch = placeSearch;
    this.placeSearchProgress = placeSearchProgress;
    this.placeSearchResults = placeSearchResults;
    this.toolbarPlacePicker = toolbarPlacePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlacePickerWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlacePickerWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root for that parent without
    // adding it. Adding is done explicitly just below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_place_picker_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlacePickerWithToolbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups stop at the first miss. For example, when all views but toolbar_place_picker are
    // present, the three earlier checks pass, id is left at R.id.toolbar_place_picker, and the
    // thrown message names that id.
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

      id = R.id.toolbar_place_picker;
      Toolbar toolbarPlacePicker = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlacePicker == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentPlacePickerWithToolbarBinding((RelativeLayout) rootView, placeSearch,
          placeSearchProgress, placeSearchResults, toolbarPlacePicker);
    }
    // getResourceName turns the int id into its package:type/name form, which is readable in a
    // crash log. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
