/*
 * Binds the list_item_coworker_contact layout, whose root is a LinearLayout, to nine typed child
 * fields: three ImageViews, three RelativeLayouts and three TextViews. Either inflate overload
 * builds the tree and hands its root to bind. bind resolves each id in a fixed order and throws an
 * exception naming the first missing one. Only bind reaches the private constructor, so no field
 * of an instance is null.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class ListItemCoworkerContactBinding implements ViewBinding {
  /**
   * The root of this layout is a LinearLayout, unlike the RelativeLayout roots of the fragment
   * layouts. getRoot returns it with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewRemoveContact;

  @NonNull
  public final ImageView imageviewRemoveEmail;

  @NonNull
  public final ImageView imageviewRemoveMobile;

  @NonNull
  public final RelativeLayout layoutCoworkerName;

  @NonNull
  public final RelativeLayout layoutEmail;

  @NonNull
  public final RelativeLayout layoutMobile;

  @NonNull
  public final TextView textviewItemInviteCoworkerEmail;

  @NonNull
  public final TextView textviewItemInviteCoworkerMobile;

  @NonNull
  public final TextView textviewItemInviteCoworkerName;

  /**
   * Private: instances come only from bind, after every lookup has been checked.
   */
  private ListItemCoworkerContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewRemoveContact, @NonNull ImageView imageviewRemoveEmail,
      @NonNull ImageView imageviewRemoveMobile, @NonNull RelativeLayout layoutCoworkerName,
      @NonNull RelativeLayout layoutEmail, @NonNull RelativeLayout layoutMobile,
      @NonNull TextView textviewItemInviteCoworkerEmail,
      @NonNull TextView textviewItemInviteCoworkerMobile,
      @NonNull TextView textviewItemInviteCoworkerName) {
    this.rootView = rootView;
    this.imageviewRemoveContact = imageviewRemoveContact;
    this.imageviewRemoveEmail = imageviewRemoveEmail;
    this.imageviewRemoveMobile = imageviewRemoveMobile;
    this.layoutCoworkerName = layoutCoworkerName;
    this.layoutEmail = layoutEmail;
    this.layoutMobile = layoutMobile;
    this.textviewItemInviteCoworkerEmail = textviewItemInviteCoworkerEmail;
    this.textviewItemInviteCoworkerMobile = textviewItemInviteCoworkerMobile;
    this.textviewItemInviteCoworkerName = textviewItemInviteCoworkerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCoworkerContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams. Code that adds this
    // view to a container later must set them itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCoworkerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the item's own root. Passing a non-null
    // parent still lets the root's layout_ attributes become LayoutParams for that parent type.
    View root = inflater.inflate(R.layout.list_item_coworker_contact, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. With a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCoworkerContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if textview_item_invite_coworker_mobile were absent, the seven lookups before it
      // succeed and id is left holding that id. textview_item_invite_coworker_name is then never
      // looked up.
      id = R.id.imageview_remove_contact;
      ImageView imageviewRemoveContact = rootView.findViewById(id);
      if (imageviewRemoveContact == null) {
        break missingId;
      }

      id = R.id.imageview_remove_email;
      ImageView imageviewRemoveEmail = rootView.findViewById(id);
      if (imageviewRemoveEmail == null) {
        break missingId;
      }

      id = R.id.imageview_remove_mobile;
      ImageView imageviewRemoveMobile = rootView.findViewById(id);
      if (imageviewRemoveMobile == null) {
        break missingId;
      }

      id = R.id.layout_coworker_name;
      RelativeLayout layoutCoworkerName = rootView.findViewById(id);
      if (layoutCoworkerName == null) {
        break missingId;
      }

      id = R.id.layout_email;
      RelativeLayout layoutEmail = rootView.findViewById(id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      RelativeLayout layoutMobile = rootView.findViewById(id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.textview_item_invite_coworker_email;
      TextView textviewItemInviteCoworkerEmail = rootView.findViewById(id);
      if (textviewItemInviteCoworkerEmail == null) {
        break missingId;
      }

      id = R.id.textview_item_invite_coworker_mobile;
      TextView textviewItemInviteCoworkerMobile = rootView.findViewById(id);
      if (textviewItemInviteCoworkerMobile == null) {
        break missingId;
      }

      id = R.id.textview_item_invite_coworker_name;
      TextView textviewItemInviteCoworkerName = rootView.findViewById(id);
      if (textviewItemInviteCoworkerName == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups, so a root of the wrong type throws
      // ClassCastException only once every child has been found.
      return new ListItemCoworkerContactBinding((LinearLayout) rootView, imageviewRemoveContact,
          imageviewRemoveEmail, imageviewRemoveMobile, layoutCoworkerName, layoutEmail, layoutMobile,
          textviewItemInviteCoworkerEmail, textviewItemInviteCoworkerMobile,
          textviewItemInviteCoworkerName);
    }
    // Turns the id left by the failed lookup into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
