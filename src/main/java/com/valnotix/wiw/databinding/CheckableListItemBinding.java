/*
 * Holds typed references for one checkable_list_item row: an avatar image, a checkbox and two text
 * lines inside a RelativeLayout root. A row is created with inflate, which calls bind, or by
 * passing an inflated row to bind directly. bind finds the four children in order, then reuses the
 * root as rootCheckableListItem, and throws a NullPointerException naming the first absent id. The
 * avatar is checked first, so a row missing both the avatar and the text reports the avatar id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class CheckableListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkItemAvatar;

  @NonNull
  public final CheckBox checkItemCheckbox;

  @NonNull
  public final TextView checkItemText;

  @NonNull
  public final TextView checkItemTextSecondLine;

  /**
   * Same object as rootView, exposed as a public field under its own name.
   */
  @NonNull
  public final RelativeLayout rootCheckableListItem;

  private CheckableListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkItemAvatar, @NonNull CheckBox checkItemCheckbox,
      @NonNull TextView checkItemText, @NonNull TextView checkItemTextSecondLine,
      @NonNull RelativeLayout rootCheckableListItem) {
    this.rootView = rootView;
    this.checkItemAvatar = checkItemAvatar;
    this.checkItemCheckbox = checkItemCheckbox;
    this.checkItemText = checkItemText;
    this.checkItemTextSecondLine = checkItemTextSecondLine;
    this.rootCheckableListItem = rootCheckableListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; when attachToParent is true
    // the row is added with addView afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.checkable_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.check_item_avatar;
      ImageView checkItemAvatar = rootView.findViewById(id);
      if (checkItemAvatar == null) {
        break missingId;
      }

      id = R.id.check_item_checkbox;
      CheckBox checkItemCheckbox = rootView.findViewById(id);
      if (checkItemCheckbox == null) {
        break missingId;
      }

      id = R.id.check_item_text;
      TextView checkItemText = rootView.findViewById(id);
      if (checkItemText == null) {
        break missingId;
      }

      id = R.id.check_item_text_second_line;
      TextView checkItemTextSecondLine = rootView.findViewById(id);
      if (checkItemTextSecondLine == null) {
        break missingId;
      }

      // Taken only after all four children are found; it needs no id lookup because it is the root
      // itself.
      RelativeLayout rootCheckableListItem = (RelativeLayout) rootView;

      // The root is cast twice to RelativeLayout, and either cast throws ClassCastException if the
      // layout root has another type.
      return new CheckableListItemBinding((RelativeLayout) rootView, checkItemAvatar,
          checkItemCheckbox, checkItemText, checkItemTextSecondLine, rootCheckableListItem);
    }
    // With avatar, checkbox and first text line found but check_item_text_second_line absent, id
    // holds R.id.check_item_text_second_line here and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
