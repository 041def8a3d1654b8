/*
 * Binds the list_item_user layout, whose root is a LinearLayout holding an avatar ImageView and
 * two TextViews for the name and positions. bind casts the root first, exposing it both through
 * getRoot and as rootUserListItem. It then resolves the three child ids in order. Any missing
 * child aborts binding with a NullPointerException naming that id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootUserListItem;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPositions;

  private ListItemUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootUserListItem,
      @NonNull ImageView userAvatar, @NonNull TextView userName, @NonNull TextView userPositions) {
    this.rootView = rootView;
    this.rootUserListItem = rootUserListItem;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userPositions = userPositions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching happens after inflation and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserBinding bind(@NonNull View rootView) {
    // The root view doubles as rootUserListItem.
    LinearLayout rootUserListItem = (LinearLayout) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException even if every child exists. After that, a missing user_name, for example,
    // stops the search before user_positions is looked up.
    missingId: {
      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_positions;
      TextView userPositions = ViewBindings.findChildViewById(rootView, id);
      if (userPositions == null) {
        break missingId;
      }

      return new ListItemUserBinding((LinearLayout) rootView, rootUserListItem, userAvatar,
          userName, userPositions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
