/*
 * Binds the views of the work chat compose layout to typed fields, so callers can reach them
 * without repeated lookups. Both inflate overloads load R.layout.layout_workchat_input and pass
 * the new root to bind. bind resolves nine child views by id and stores them, with the root, in
 * one immutable instance. bind can also wrap a view that was inflated elsewhere. The root must be
 * a ConstraintLayout, and it also serves as updatedMessageContainer, so those two fields refer to
 * the same view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * Instances come only from the static factories, because the constructor is private; every field
 * is final and is set once.
 */
public final class LayoutWorkchatInputBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract hands back the inflated
   * top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final View composeBoxDivider;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ImageButton imageCancelButton;

  @NonNull
  public final ConstraintLayout messageTextContainer;

  @NonNull
  public final ImageView send;

  /**
   * Holds the same object as rootView rather than a child found by id, so changes to it affect the
   * whole layout.
   */
  @NonNull
  public final ConstraintLayout updatedMessageContainer;

  @NonNull
  public final ConstraintLayout wcMessageImageContainer;

  @NonNull
  public final ImageView workchatMessageImage;

  @NonNull
  public final EditText workchatMessageInput;

  /**
   * Private, so every instance passes through bind, which has already checked that each argument
   * was found.
   */
  private LayoutWorkchatInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraIcon, @NonNull View composeBoxDivider,
      @NonNull ImageView expandIcon, @NonNull ImageButton imageCancelButton,
      @NonNull ConstraintLayout messageTextContainer, @NonNull ImageView send,
      @NonNull ConstraintLayout updatedMessageContainer,
      @NonNull ConstraintLayout wcMessageImageContainer,
      @NonNull ImageView workchatMessageImage, @NonNull EditText workchatMessageInput) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.composeBoxDivider = composeBoxDivider;
    this.expandIcon = expandIcon;
    this.imageCancelButton = imageCancelButton;
    this.messageTextContainer = messageTextContainer;
    this.send = send;
    this.updatedMessageContainer = updatedMessageContainer;
    this.wcMessageImageContainer = wcMessageImageContainer;
    this.workchatMessageImage = workchatMessageImage;
    this.workchatMessageInput = workchatMessageInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkchatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkchatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching stays
    // false here and is done once by addView below.
    View root = inflater.inflate(R.layout.layout_workchat_input, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a lookup throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutWorkchatInputBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed;
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.cameraIcon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.composeBoxDivider;
      View composeBoxDivider = ViewBindings.findChildViewById(rootView, id);
      if (composeBoxDivider == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.imageCancelButton;
      ImageButton imageCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (imageCancelButton == null) {
        break missingId;
      }

      id = R.id.messageTextContainer;
      ConstraintLayout messageTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageTextContainer == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated and this step cannot fail by a missing view;
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout updatedMessageContainer = (ConstraintLayout) rootView;

      id = R.id.wcMessageImageContainer;
      ConstraintLayout wcMessageImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (wcMessageImageContainer == null) {
        break missingId;
      }

      id = R.id.workchatMessageImage;
      ImageView workchatMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (workchatMessageImage == null) {
        break missingId;
      }

      id = R.id.workchatMessageInput;
      EditText workchatMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (workchatMessageInput == null) {
        break missingId;
      }

      return new LayoutWorkchatInputBinding((ConstraintLayout) rootView, cameraIcon,
          composeBoxDivider, expandIcon, imageCancelButton, messageTextContainer, send,
          updatedMessageContainer, wcMessageImageContainer, workchatMessageImage,
          workchatMessageInput);
    }
    // Turns the failing id into its resource name in package:type/entry form; for example, a
    // missing send view is reported with the entry send.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
