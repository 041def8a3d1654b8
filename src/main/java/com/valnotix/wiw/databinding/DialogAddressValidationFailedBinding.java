/*
 * Binds the dialog_address_validation_failed layout. inflate builds the tree, and bind finds the
 * five required text views under the root, throwing with the name of the first absent one. When
 * all are found, the private constructor stores them with the ConstraintLayout root.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class DialogAddressValidationFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No listeners or text are set here; close and submitTicket are plain TextView fields.
   */
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView staticMessage;

  @NonNull
  public final TextView submitTicket;

  @NonNull
  public final TextView textHeader;

  private DialogAddressValidationFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView close, @NonNull TextView message, @NonNull TextView staticMessage,
      @NonNull TextView submitTicket, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.close = close;
    this.message = message;
    this.staticMessage = staticMessage;
    this.submitTicket = submitTicket;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressValidationFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressValidationFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_address_validation_failed, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressValidationFailedBinding bind(@NonNull View rootView) {
    int id;
    // The block label lets any failed lookup jump straight to the throw below with id still set.
    // For example, a missing staticMessage leaves close and message found but reports
    // R.id.staticMessage.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.staticMessage;
      TextView staticMessage = ViewBindings.findChildViewById(rootView, id);
      if (staticMessage == null) {
        break missingId;
      }

      id = R.id.submitTicket;
      TextView submitTicket = ViewBindings.findChildViewById(rootView, id);
      if (submitTicket == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; throws ClassCastException if rootView is not
      // a ConstraintLayout.
      return new DialogAddressValidationFailedBinding((ConstraintLayout) rootView, close, message,
          staticMessage, submitTicket, textHeader);
    }
    // The thrown message is the fixed prefix followed by the resource name held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
