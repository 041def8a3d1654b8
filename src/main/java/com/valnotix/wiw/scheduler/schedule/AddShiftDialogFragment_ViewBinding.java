/*
 * Binds the add-shift dialog's template list, create-shift row and progress bar onto an
 * AddShiftDialogFragment and sends taps on that row to createShift; unbind clears them once.
 */
package com.valnotix.wiw.scheduler.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class AddShiftDialogFragment_ViewBinding implements Unbinder {
  private AddShiftDialogFragment target;

  private View view7f0a0357;

  /**
   * This is the only constructor, so the caller must pass the root view to search.
   */
  public AddShiftDialogFragment_ViewBinding(AddShiftDialogFragment target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.shift_temp_recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_create_shift, "field 'newShift' and method 'createShift'");
    // The row is found as a plain View for the click listener, then cast to LinearLayout for the
    // field; the uncast view is the one unbind later detaches.
    target.newShift = Utils.castView(view, R.id.layout_create_shift, "field 'newShift'", LinearLayout.class);
    view7f0a0357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createShift();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AddShiftDialogFragment target = this.target;
    // A repeated unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.newShift = null;
    target.progressBar = null;

    view7f0a0357.setOnClickListener(null);
    view7f0a0357 = null;
  }
}
