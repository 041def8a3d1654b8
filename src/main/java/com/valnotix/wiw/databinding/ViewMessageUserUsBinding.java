/*
 * Gives typed access to the attribution text, avatar image and content text inside a message row
 * layout, kept in final fields that are set once. Each inflate path ends in bind, which looks the
 * children up in a fixed order and builds the binding only when every one exists, so a half-filled
 * binding is never returned.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ViewMessageUserUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView usAttribution;

  @NonNull
  public final ImageView usAvatar;

  @NonNull
  public final AppCompatTextView usContent;

  private ViewMessageUserUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView usAttribution, @NonNull ImageView usAvatar,
      @NonNull AppCompatTextView usContent) {
    this.rootView = rootView;
    this.usAttribution = usAttribution;
    this.usAvatar = usAvatar;
    this.usContent = usContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageUserUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageUserUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand rather than through the inflater because an inflater told to
    // attach returns the parent, which would break root pointing at the inflated layout. The
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.view_message_user_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageUserUsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.usAttribution;
      AppCompatTextView usAttribution = ViewBindings.findChildViewById(rootView, id);
      if (usAttribution == null) {
        break missingId;
      }

      id = R.id.usAvatar;
      ImageView usAvatar = ViewBindings.findChildViewById(rootView, id);
      if (usAvatar == null) {
        break missingId;
      }

      // The order only shapes the error: if the avatar and the content are both missing, the
      // message names the avatar, because the avatar check comes first and ends the block.
      id = R.id.usContent;
      AppCompatTextView usContent = ViewBindings.findChildViewById(rootView, id);
      if (usContent == null) {
        break missingId;
      }

      return new ViewMessageUserUsBinding((ConstraintLayout) rootView, usAttribution, usAvatar,
          usContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
