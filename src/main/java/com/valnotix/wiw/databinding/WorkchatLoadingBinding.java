/*
 * Wraps the workchat loading layout, whose contents are added straight into a parent rather than
 * under a root of their own, so the holder's root is that parent. inflate requires the parent,
 * fills it and binds it. bind alone works on any view that already contains the image view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class WorkchatLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView workchatLoadingImageView;

  private WorkchatLoadingBinding(@NonNull View rootView,
      @NonNull ImageView workchatLoadingImageView) {
    this.rootView = rootView;
    this.workchatLoadingImageView = workchatLoadingImageView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkchatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the layout's views to parent.
    // bind then runs on parent, and getRoot later returns that same container.
    inflater.inflate(R.layout.workchat_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static WorkchatLoadingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
missingId: {
      id = R.id.workchat_loading_image_view;
      ImageView workchatLoadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (workchatLoadingImageView == null) {
        break missingId;
      }

      return new WorkchatLoadingBinding(rootView, workchatLoadingImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
