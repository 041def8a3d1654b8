/*
 * Binds the place picker layout: a search EditText, a progress bar and a results RecyclerView
 * under a RelativeLayout root. inflate creates the views and calls bind, which resolves the three
 * children in that order. bind throws a NullPointerException naming the first id it cannot find,
 * and otherwise returns a binding holding all four views.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentCheckPlacePickerBinding implements ViewBinding {
    public final EditText placeSearch;
    public final ProgressBar placeSearchProgress;
    public final RecyclerView placeSearchResults;
    private final RelativeLayout rootView;

    private FragmentCheckPlacePickerBinding(RelativeLayout relativeLayout, EditText editText, ProgressBar progressBar, RecyclerView recyclerView) {
        this.rootView = relativeLayout;
        this.placeSearch = editText;
        this.placeSearchProgress = progressBar;
        this.placeSearchResults = recyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCheckPlacePickerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup supplies layout params during inflation and, when z is true, becomes the parent,
     * so it must then be non-null.
     */
    public static FragmentCheckPlacePickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_check_place_picker, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentCheckPlacePickerBinding bind(View view) {
        // i tracks the lookup in progress; with the edit text present but no progress bar, i is
        // place_search_progress at the throw.
        int i = R.id.place_search;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.place_search);
        if (editText != null) {
            i = R.id.place_search_progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.place_search_progress);
            if (progressBar != null) {
                i = R.id.place_search_results;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.place_search_results);
                if (recyclerView != null) {
                    // Root cast to RelativeLayout; a different root type in the layout causes
                    // ClassCastException.
                    return new FragmentCheckPlacePickerBinding((RelativeLayout) view, editText, progressBar, recyclerView);
                }
            }
        }
        // Reached on the first null lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
