/*
 * Holds final, typed references to a message row's attribution text, avatar image and content text
 * so callers do not search the view tree again. Both inflate overloads build the tree from the
 * layout and pass its root to bind. Only bind calls the private constructor, and only after it has
 * found all three children, so no field of a returned binding is null.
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

public final class ViewMessageUserThemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to ConstraintLayout, so
   * a root of any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView themAttribution;

  @NonNull
  public final ImageView themAvatar;

  @NonNull
  public final AppCompatTextView themContent;

  private ViewMessageUserThemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView themAttribution, @NonNull ImageView themAvatar,
      @NonNull AppCompatTextView themContent) {
    this.rootView = rootView;
    this.themAttribution = themAttribution;
    this.themAvatar = themAvatar;
    this.themContent = themContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageUserThemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller adds getRoot to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageUserThemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_message_user_them, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageUserThemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.themAttribution;
      AppCompatTextView themAttribution = ViewBindings.findChildViewById(rootView, id);
      if (themAttribution == null) {
        break missingId;
      }

      id = R.id.themAvatar;
      ImageView themAvatar = ViewBindings.findChildViewById(rootView, id);
      if (themAvatar == null) {
        break missingId;
      }

      id = R.id.themContent;
      AppCompatTextView themContent = ViewBindings.findChildViewById(rootView, id);
      if (themContent == null) {
        break missingId;
      }

      return new ViewMessageUserThemBinding((ConstraintLayout) rootView, themAttribution,
          themAvatar, themContent);
    }
    // Turns the id of the first child not found into its resource name; for example, when the
    // attribution exists but the avatar does not, the name ends in id/themAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
