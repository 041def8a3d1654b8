/*
 * Copies ChatImageActivity's toolbar, spinner and zoomable image view from a view tree, and clears
 * them on unbind. When only the activity is given, the tree is the window's decor view. All three
 * views are required, so a layout missing any of their ids fails at bind time. unbind nulls target
 * first, so calling it twice throws.
 */
package com.valnotix.wiw.ui.chat;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.workplaces.post.viewer.PanningImageViewTouch;

public class ChatImageActivity_ViewBinding implements Unbinder {
  private ChatImageActivity target;

  /**
   * The decor view covers the whole window, so ids anywhere in the content layout are found.
   */
  public ChatImageActivity_ViewBinding(ChatImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatImageActivity_ViewBinding(ChatImageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_chat_image, "field 'toolbar'", Toolbar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.chat_image_imageview, "field 'imageView'", PanningImageViewTouch.class);
  }

  @Override
  public void unbind() {
    ChatImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progress = null;
    target.imageView = null;
  }
}
