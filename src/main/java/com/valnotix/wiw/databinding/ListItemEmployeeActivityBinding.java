/*
 * Wraps an employee activity row in typed references to its RelativeLayout root, an avatar image,
 * a detail text, a more-options icon and a name text. Both inflate methods create the row and pass
 * it to bind. bind checks the four children in order and builds the binding only when all exist.
 * Otherwise it throws NullPointerException naming the first missing ID.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemEmployeeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView name;

  /**
   * Reached only after bind has found all four children, so none of the stored references is null.
   */
  private ListItemEmployeeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView detail, @NonNull ImageView moreIcon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.detail = detail;
    this.moreIcon = moreIcon;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmployeeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so container layout parameters are not applied to the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmployeeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the call returns the row root, not the parent. The optional addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_employee_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmployeeActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id names it in the error.
    int id;
    // The check order is avatar, detail, moreIcon, name. With detail and name both absent, detail
    // is reported and name is never looked up.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      // Last lookup: reaching it means the three views before it were all found.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Needs a RelativeLayout as the layout root; another root type throws ClassCastException.
      return new ListItemEmployeeActivityBinding((RelativeLayout) rootView, avatar, detail,
          moreIcon, name);
    }
    // Converts the failing numeric ID into its package:id/entry resource name so the error
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
