/*
 * Connects the fragment's @BindView fields and @OnClick methods to the views of a given layout.
 * The constructor looks up each view by id, assigns it to the target, and attaches click listeners
 * that call the target's handler methods. The views that received listeners are kept in fields so
 * unbind can detach those listeners and null every bound field, leaving the fragment with no view
 * references after its view is destroyed.
 */
package com.valnotix.wiw.ui.annotations.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.ColorPicker;
import com.valnotix.wiw.ui.widget.ExpandableHeightListView;

public class AnnotationEditableFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to detect a second call.
   */
  private AnnotationEditableFragment target;

  /**
   * Views kept only so that unbind can remove the click listeners set on them.
   */
  private View view7f0a0116;

  private View view7f0a0697;

  private View view7f0a0283;

  private View view7f0a0353;

  private View view7f0a0354;

  private View view7f0a0355;

  public AnnotationEditableFragment_ViewBinding(final AnnotationEditableFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field or method description when the id is
    // missing from the layout or the view has the wrong type.
    target.colorGrid = Utils.findRequiredViewAsType(source, R.id.color_grid, "field 'colorGrid'", ColorPicker.class);
    target.colorChip = Utils.findRequiredView(source, R.id.color_chip, "field 'colorChip'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextInputEditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextInputEditText.class);
    target.checkAnnouncement = Utils.findRequiredViewAsType(source, R.id.check_announcement, "field 'checkAnnouncement'", CheckBox.class);
    target.checkBusinessClosed = Utils.findRequiredViewAsType(source, R.id.check_business_closed, "field 'checkBusinessClosed'", CheckBox.class);
    target.checkNoTimeOff = Utils.findRequiredViewAsType(source, R.id.check_no_time_off, "field 'checkNoTimeOff'", CheckBox.class);
    target.listviewLocation = Utils.findRequiredViewAsType(source, R.id.listview_location, "field 'listviewLocation'", ExpandableHeightListView.class);
    // One lookup serves both the field and the click handler, so the same view is cast for the
    // field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.button_tag_location, "field 'buttonTagLocation' and method 'setLocation'");
    target.buttonTagLocation = Utils.castView(view, R.id.button_tag_location, "field 'buttonTagLocation'", ImageButton.class);
    view7f0a0116 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being dispatched, so a double tap opens one location picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'setStartDate'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    view7f0a0697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'setEndDate'");
    target.end = Utils.castView(view, R.id.end, "field 'end'", TextView.class);
    view7f0a0283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEndDate();
      }
    });
    target.inputLayoutTitle = Utils.findRequiredViewAsType(source, R.id.input_layout_title, "field 'inputLayoutTitle'", TextInputLayout.class);
    // The three type rows share one handler and pass the clicked view along, which lets the
    // fragment switch on its id.
    view = Utils.findRequiredView(source, R.id.layout_annotations_announcement, "method 'onAnnotationTypeLayoutClicked'");
    view7f0a0353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnotationTypeLayoutClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_annotations_business_closed, "method 'onAnnotationTypeLayoutClicked'");
    view7f0a0354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnotationTypeLayoutClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_annotations_no_time_off, "method 'onAnnotationTypeLayoutClicked'");
    view7f0a0355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnotationTypeLayoutClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnnotationEditableFragment target = this.target;
    // A second unbind throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorGrid = null;
    target.colorChip = null;
    target.title = null;
    target.message = null;
    target.checkAnnouncement = null;
    target.checkBusinessClosed = null;
    target.checkNoTimeOff = null;
    target.listviewLocation = null;
    target.buttonTagLocation = null;
    target.start = null;
    target.end = null;
    target.inputLayoutTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the fragment.
    view7f0a0116.setOnClickListener(null);
    view7f0a0116 = null;
    view7f0a0697.setOnClickListener(null);
    view7f0a0697 = null;
    view7f0a0283.setOnClickListener(null);
    view7f0a0283 = null;
    view7f0a0353.setOnClickListener(null);
    view7f0a0353 = null;
    view7f0a0354.setOnClickListener(null);
    view7f0a0354 = null;
    view7f0a0355.setOnClickListener(null);
    view7f0a0355 = null;
  }
}
