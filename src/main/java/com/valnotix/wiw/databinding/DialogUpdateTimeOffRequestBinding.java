/*
 * Wraps the time-off-request update dialog layout in an object that holds its root
 * ConstraintLayout and three required buttons. The inflate methods build the views from the layout
 * resource and delegate to bind. bind finds the cancel, save and save-and-approve buttons by id in
 * that order and throws, naming the first one missing.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * Binds R.layout.dialog_update_time_off_request: the ConstraintLayout root and the views its callers use.
 */
public final class DialogUpdateTimeOffRequestBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns this instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveAndApprove;

  /**
   * Private, so instances exist only after bind has found all three buttons.
   */
  private DialogUpdateTimeOffRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel,
      @NonNull Button btnSave,
      @NonNull Button btnSaveAndApprove) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnSaveAndApprove = btnSaveAndApprove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateTimeOffRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateTimeOffRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView runs only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_time_off_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout and must contain btn_cancel, btn_save and
   * btn_save_and_approve.
   */
  @NonNull
  public static DialogUpdateTimeOffRequestBinding bind(@NonNull View rootView) {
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

      id = R.id.btn_save_and_approve;
      Button btnSaveAndApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndApprove == null) {
        break missingId;
      }

      return new DialogUpdateTimeOffRequestBinding((ConstraintLayout) rootView, btnCancel, btnSave, btnSaveAndApprove);
    }
    // Only a break leads here, so if btn_save is missing, btn_save is named even when
    // btn_save_and_approve is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
