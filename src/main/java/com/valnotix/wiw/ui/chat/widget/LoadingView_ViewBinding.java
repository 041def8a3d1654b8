/*
 * Connects LoadingView's image view field to the view with the matching id, and clears it again on
 * unbind. The first unbind nulls the stored target, so a second unbind throws instead of running
 * twice.
 */
package com.valnotix.wiw.ui.chat.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class LoadingView_ViewBinding implements Unbinder {
  private LoadingView target;

  public LoadingView_ViewBinding(LoadingView target) {
    // The loading view is its own layout root, so it is both the owner of the field and the view
    // searched for the id.
    this(target, target);
  }

  public LoadingView_ViewBinding(LoadingView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.workchat_loading_image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadingView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imageView = null;
  }
}
