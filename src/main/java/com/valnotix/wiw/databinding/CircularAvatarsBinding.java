/*
 * Gives typed access to a layout whose linear layout root holds an avatar grid and an overflow
 * text label. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each child by ID and returns a binding only when every one is found; otherwise it throws with
 * the missing view's resource name.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class CircularAvatarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than searching
   * for it, so the root layout is exposed under this name.
   */
  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final GridLayout gridAvatar;

  @NonNull
  public final TextView textPlusMore;

  private CircularAvatarsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout avatarLayout, @NonNull GridLayout gridAvatar,
      @NonNull TextView textPlusMore) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.gridAvatar = gridAvatar;
    this.textPlusMore = textPlusMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularAvatarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircularAvatarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so bind always receives the layout's own root rather
    // than parent. Attachment happens below instead, and parent must be non-null when
    // attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.circular_avatars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircularAvatarsBinding bind(@NonNull View rootView) {
    LinearLayout avatarLayout = (LinearLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it holding the ID of the view that was not
    // found.
    missingId: {
      id = R.id.grid_avatar;
      GridLayout gridAvatar = ViewBindings.findChildViewById(rootView, id);
      if (gridAvatar == null) {
        break missingId;
      }

      id = R.id.text_plus_more;
      TextView textPlusMore = ViewBindings.findChildViewById(rootView, id);
      if (textPlusMore == null) {
        break missingId;
      }

      return new CircularAvatarsBinding((LinearLayout) rootView, avatarLayout, gridAvatar,
          textPlusMore);
    }
    // Turns the numeric ID into a name of the form package:id/text_plus_more, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
