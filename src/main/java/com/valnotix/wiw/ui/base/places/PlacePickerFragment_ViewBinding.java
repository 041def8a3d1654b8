/*
 * Copies views from an inflated layout into a PlacePickerFragment's fields and clears them again
 * on unbind. The search field, results list and progress bar are required, so binding fails if the
 * layout lacks any of their ids. The toolbar is optional, so a layout without it leaves that field
 * null. The first unbind nulls target, so a second call throws.
 */
package com.valnotix.wiw.ui.base.places;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class PlacePickerFragment_ViewBinding implements Unbinder {
  private PlacePickerFragment target;

  public PlacePickerFragment_ViewBinding(PlacePickerFragment target, View source) {
    this.target = target;

    target.placeSearch = Utils.findRequiredViewAsType(source, R.id.place_search, "field 'placeSearch'", EditText.class);
    target.placeSearchResults = Utils.findRequiredViewAsType(source, R.id.place_search_results, "field 'placeSearchResults'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.place_search_progress, "field 'progress'", ProgressBar.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_place_picker, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PlacePickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeSearch = null;
    target.placeSearchResults = null;
    target.progress = null;
    target.toolbar = null;
  }
}
