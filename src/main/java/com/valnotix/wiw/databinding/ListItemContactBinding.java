/*
 * Wraps one contact row layout in typed, non-null references to its root ConstraintLayout, an
 * avatar image, two text views and a selection check image. Both inflate methods end in bind, and
 * callers holding an already inflated row can call bind on it directly. bind checks that each
 * child is present before the private constructor stores the references, and the object keeps no
 * other state.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView contactInfo;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView selectedCheck;

  /**
   * Only bind calls this, and only after every child lookup has returned non-null, so each field
   * is set once and is never null.
   */
  private ListItemContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView contactInfo, @NonNull TextView name, @NonNull ImageView selectedCheck) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contactInfo = contactInfo;
    this.name = name;
    this.selectedCheck = selectedCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Use this when the row has no parent: the parent's layout parameters are not available and
   * nothing is attached.
   */
  @NonNull
  public static ListItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the row's own root and not the parent; the
    // parent is still passed so its layout parameters apply. Attaching happens below instead, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContactBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id names it in the error.
    int id;
    // Any break leaves this block with id still holding the ID just tried. If both avatar and name
    // are absent, avatar is checked first, so the error names avatar.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.contactInfo;
      TextView contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selected_check;
      ImageView selectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheck == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListItemContactBinding((ConstraintLayout) rootView, avatar, contactInfo, name,
          selectedCheck);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so the
    // message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
