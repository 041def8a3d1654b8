/*
 * Wraps the publish-shift dialog layout in an object that holds its root ConstraintLayout, three
 * buttons and two text views. The inflate methods create the views from the layout resource and
 * pass the root to bind. bind finds each child by id in a fixed order and either returns a fully
 * populated binding or throws, naming the first id it did not find.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * Binds R.layout.dialog_publish_shift: the ConstraintLayout root and the views its callers use.
 */
public final class DialogPublishShiftBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSavePublish;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private constructor reached only from bind, once all five views are found.
   */
  private DialogPublishShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel,
      @NonNull Button btnSave,
      @NonNull Button btnSavePublish,
      @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnSavePublish = btnSavePublish;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root carries no layout params from a container.
   */
  @NonNull
  public static DialogPublishShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done here with addView rather than by the inflater; parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static DialogPublishShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_publish_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn_cancel, btn_save, btn_save_publish, dialog_message and dialog_title in that order
   * beneath rootView, which must be a ConstraintLayout.
   */
  @NonNull
  public static DialogPublishShiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_save_publish;
      Button btnSavePublish = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePublish == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogPublishShiftBinding((ConstraintLayout) rootView, btnCancel, btnSave, btnSavePublish, dialogMessage, dialogTitle);
    }
    // Only a break reaches this point, so id is the first missing view. If the save button is
    // absent, btn_save is named and the three later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
