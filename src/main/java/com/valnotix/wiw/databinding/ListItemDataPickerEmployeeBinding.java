/*
 * Wraps an employee picker row in typed references to its RelativeLayout root, an avatar image and
 * a title text. Either inflate method produces the row view and passes it to bind. bind looks for
 * the avatar first and the title second, and builds the binding only when both exist. A missing
 * child throws NullPointerException naming the resource.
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

public final class ListItemDataPickerEmployeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dataPickerEmployeeAvatar;

  @NonNull
  public final TextView dataPickerEmployeeTitle;

  /**
   * Stores the references bind has already checked; there is no other construction path, since the
   * constructor is private.
   */
  private ListItemDataPickerEmployeeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dataPickerEmployeeAvatar, @NonNull TextView dataPickerEmployeeTitle) {
    this.rootView = rootView;
    this.dataPickerEmployeeAvatar = dataPickerEmployeeAvatar;
    this.dataPickerEmployeeTitle = dataPickerEmployeeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDataPickerEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the row gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDataPickerEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the method return the row root rather than the parent.
    // Attaching afterwards with addView requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_data_picker_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDataPickerEmployeeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id names it in the error.
    int id;
    // With both children absent, the avatar is checked first and is the one named, because the
    // title lookup is never reached.
    missingId: {
      id = R.id.data_picker_employee_avatar;
      ImageView dataPickerEmployeeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dataPickerEmployeeAvatar == null) {
        break missingId;
      }

      id = R.id.data_picker_employee_title;
      TextView dataPickerEmployeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataPickerEmployeeTitle == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a RelativeLayout, since the cast throws
      // ClassCastException for any other type.
      return new ListItemDataPickerEmployeeBinding((RelativeLayout) rootView,
          dataPickerEmployeeAvatar, dataPickerEmployeeTitle);
    }
    // getResourceName converts the failing ID into its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
