/*
 * Binds the chat_message_composer layout into a container the caller supplies. It gives typed
 * access to a message EditText, attach and send ImageButtons, a divider, and an image preview with
 * its cancel button and FrameLayout container. inflate adds the layout's views into parent and
 * binds parent, so the container is the root. bind checks the seven children one by one and builds
 * the instance only when every one is found. The first absent id stops the search and is named in
 * the exception.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ChatMessageComposerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton composerAttach;

  /**
   * Typed as plain View, so only generic View methods such as visibility are reachable without a
   * cast.
   */
  @NonNull
  public final View composerDivider;

  @NonNull
  public final ImageView composerImagePreview;

  @NonNull
  public final ImageButton composerImagePreviewCancel;

  @NonNull
  public final FrameLayout composerImagePreviewContainer;

  @NonNull
  public final EditText composerMessage;

  @NonNull
  public final ImageButton composerSend;

  private ChatMessageComposerBinding(@NonNull View rootView,
      @NonNull ImageButton composerAttach, @NonNull View composerDivider,
      @NonNull ImageView composerImagePreview, @NonNull ImageButton composerImagePreviewCancel,
      @NonNull FrameLayout composerImagePreviewContainer, @NonNull EditText composerMessage,
      @NonNull ImageButton composerSend) {
    this.rootView = rootView;
    this.composerAttach = composerAttach;
    this.composerDivider = composerDivider;
    this.composerImagePreview = composerImagePreview;
    this.composerImagePreviewCancel = composerImagePreviewCancel;
    this.composerImagePreviewContainer = composerImagePreviewContainer;
    this.composerMessage = composerMessage;
    this.composerSend = composerSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageComposerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the @NonNull parent at runtime, failing with the message parent before the inflater
    // is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this call attaches the inflated children to it. The return value
    // is not needed, since parent is bound next.
    inflater.inflate(R.layout.chat_message_composer, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatMessageComposerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is attach, divider, image preview, preview cancel, preview container, message,
    // send. If the message and send views were both missing, only composer_message would be
    // reported.
    missingId: {
      id = R.id.composer_attach;
      ImageButton composerAttach = ViewBindings.findChildViewById(rootView, id);
      if (composerAttach == null) {
        break missingId;
      }

      id = R.id.composer_divider;
      View composerDivider = ViewBindings.findChildViewById(rootView, id);
      if (composerDivider == null) {
        break missingId;
      }

      id = R.id.composer_image_preview;
      ImageView composerImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (composerImagePreview == null) {
        break missingId;
      }

      id = R.id.composer_image_preview_cancel;
      ImageButton composerImagePreviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (composerImagePreviewCancel == null) {
        break missingId;
      }

      id = R.id.composer_image_preview_container;
      FrameLayout composerImagePreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (composerImagePreviewContainer == null) {
        break missingId;
      }

      id = R.id.composer_message;
      EditText composerMessage = ViewBindings.findChildViewById(rootView, id);
      if (composerMessage == null) {
        break missingId;
      }

      id = R.id.composer_send;
      ImageButton composerSend = ViewBindings.findChildViewById(rootView, id);
      if (composerSend == null) {
        break missingId;
      }

      // rootView is passed on uncast, so the container may be any View subclass.
      return new ChatMessageComposerBinding(rootView, composerAttach, composerDivider,
          composerImagePreview, composerImagePreviewCancel, composerImagePreviewContainer,
          composerMessage, composerSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
