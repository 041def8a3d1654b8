/*
 * Connects the fragment's seven view fields to the views in its inflated layout and releases them
 * again. The constructor finds each view by id and casts it where the field type needs it. unbind
 * nulls every field and can run only once per binding.
 */
package com.valnotix.wiw.ui.annotations.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.ExpandableHeightListView;

public class AnnotationViewFragment_ViewBinding implements Unbinder {
  private AnnotationViewFragment target;

  public AnnotationViewFragment_ViewBinding(AnnotationViewFragment target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing from the layout, and the quoted field name
    // appears in that error. color stays a plain View, so it needs no cast.
    target.color = Utils.findRequiredView(source, R.id.color, "field 'color'");
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.listLocations = Utils.findRequiredViewAsType(source, R.id.list_locations, "field 'listLocations'", ExpandableHeightListView.class);
    target.layoutLocations = Utils.findRequiredViewAsType(source, R.id.layout_locations, "field 'layoutLocations'", RelativeLayout.class);
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layoutMessage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AnnotationViewFragment target = this.target;
    // A second unbind throws, so the fragment must call unbind exactly once for each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so a later call sees the
    // cleared state.
    this.target = null;

    target.color = null;
    target.date = null;
    target.title = null;
    target.message = null;
    target.listLocations = null;
    target.layoutLocations = null;
    target.layoutMessage = null;
  }
}
