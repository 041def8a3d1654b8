/*
 * Connects the fragment's camera row and gallery row to its click handlers. The constructor finds
 * each row by id, keeps the view in a field and sets a debouncing listener that calls the matching
 * fragment method. unbind removes both listeners and drops the references, and throws if the
 * bindings were already cleared.
 */
package com.valnotix.wiw.ui.chat.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class MessageAttachmentDialogFragment_ViewBinding implements Unbinder {
  private MessageAttachmentDialogFragment target;

  /**
   * Kept only so unbind can remove the listener from this row and release it.
   */
  private View view7f0a00b6;

  private View view7f0a00b7;

  public MessageAttachmentDialogFragment_ViewBinding(
      final MessageAttachmentDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the row is missing from the layout, and the string names the
    // handler in that error message.
    view = Utils.findRequiredView(source, R.id.attach_camera_row, "method 'onCameraAttachClick'");
    view7f0a00b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraAttachClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attach_gallery_row, "method 'onGalleryAttachClick'");
    view7f0a00b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryAttachClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a00b6.setOnClickListener(null);
    view7f0a00b6 = null;
    view7f0a00b7.setOnClickListener(null);
    view7f0a00b7 = null;
  }
}
