/*
 * Connects a MessageComposerView to its layout. The constructor looks up each required child by id
 * and stores it in the target's fields. It attaches click listeners that forward to the target's
 * onAttachClick, onSendClick and onImageCancelClick. The three clickable views are also kept in
 * this binding's own fields so that unbind can later detach their listeners. unbind may succeed
 * only once; a second call throws IllegalStateException.
 */
package com.valnotix.wiw.ui.chat.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class MessageComposerView_ViewBinding implements Unbinder {
  private MessageComposerView target;

  /**
   * Kept only so unbind can remove the attach button's listener; view7f0b0147 and view7f0b014b
   * play the same role for the send button and the cancel view.
   */
  private View view7f0b0151;

  private View view7f0b0147;

  private View view7f0b014b;

  public MessageComposerView_ViewBinding(MessageComposerView target) {
    // The composer itself is the root that is searched for children.
    this(target, target);
  }

  public MessageComposerView_ViewBinding(final MessageComposerView target, View source) {
    this.target = target;

    View view;
    target.imagePreview = Utils.findRequiredViewAsType(source, R.id.composer_image_preview, "field 'imagePreview'", ImageView.class);
    target.imagePreviewContainer = Utils.findRequiredViewAsType(source, R.id.composer_image_preview_container, "field 'imagePreviewContainer'", FrameLayout.class);
    // The view is fetched as a plain View first, so the same reference can be cast into the field
    // and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.composer_attach, "field 'attachButton' and method 'onAttachClick'");
    target.attachButton = Utils.castView(view, R.id.composer_attach, "field 'attachButton'", ImageButton.class);
    view7f0b0151 = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachClick();
      }
    });
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.composer_message, "field 'messageTextView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.composer_send, "field 'sendButton' and method 'onSendClick'");
    target.sendButton = Utils.castView(view, R.id.composer_send, "field 'sendButton'", ImageButton.class);
    view7f0b0147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    // The cancel view gets no field on the target, only a click handler.
    view = Utils.findRequiredView(source, R.id.composer_image_preview_cancel, "method 'onImageCancelClick'");
    view7f0b014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessageComposerView target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePreview = null;
    target.imagePreviewContainer = null;
    target.attachButton = null;
    target.messageTextView = null;
    target.sendButton = null;

    // Removing the listeners stops these views from keeping references back to the composer.
    view7f0b0151.setOnClickListener(null);
    view7f0b0151 = null;
    view7f0b0147.setOnClickListener(null);
    view7f0b0147 = null;
    view7f0b014b.setOnClickListener(null);
    view7f0b014b = null;
  }
}
