/*
 * Holds typed references to the fourteen required children of a ConstraintLayout-rooted layout: a
 * message list, a text input, image buttons, an image preview with its container, a
 * typing-indicator pair, an overlay and a WorkChatMessageInput. Both inflate overloads end in
 * bind. bind looks up every child in a fixed order and either builds a complete instance or throws
 * with the name of the first missing ID. The toolbar is an included layout exposed as a
 * ToolbarDefaultBinding, so its own children are reached through that object rather than by ID.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.workchat.ui.WorkChatMessageInput;

public final class FragmentChannelDetailBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final View composeBoxDivider;

  @NonNull
  public final ConstraintLayout composeMessageContainer;

  @NonNull
  public final ConstraintLayout expandedOverlay;

  @NonNull
  public final ImageButton imagePreviewCancel;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final ConstraintLayout messageImageContainer;

  /**
   * Typed as a plain EditText. The assignment in bind from the generic finder is checked only at
   * runtime, so a view of another class under this ID fails with ClassCastException rather than
   * with the missing-ID error.
   */
  @NonNull
  public final EditText messageInput;

  @NonNull
  public final RecyclerView messageRecycler;

  @NonNull
  public final ImageView sendButton;

  /**
   * A nested binding for the included toolbar layout, built in bind from the view found under the
   * toolbar ID.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final ConstraintLayout typingIndicatorContainer;

  @NonNull
  public final TextView typingIndicatorText;

  @NonNull
  public final WorkChatMessageInput workchatInput;

  /**
   * Private, so instances come only out of bind, after its null check on each of the fourteen
   * lookups has passed.
   */
  private FragmentChannelDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraButton, @NonNull View composeBoxDivider,
      @NonNull ConstraintLayout composeMessageContainer,
      @NonNull ConstraintLayout expandedOverlay, @NonNull ImageButton imagePreviewCancel,
      @NonNull ImageView messageImage, @NonNull ConstraintLayout messageImageContainer,
      @NonNull EditText messageInput, @NonNull RecyclerView messageRecycler,
      @NonNull ImageView sendButton, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull ConstraintLayout typingIndicatorContainer,
      @NonNull TextView typingIndicatorText, @NonNull WorkChatMessageInput workchatInput) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.composeBoxDivider = composeBoxDivider;
    this.composeMessageContainer = composeMessageContainer;
    this.expandedOverlay = expandedOverlay;
    this.imagePreviewCancel = imagePreviewCancel;
    this.messageImage = messageImage;
    this.messageImageContainer = messageImageContainer;
    this.messageInput = messageInput;
    this.messageRecycler = messageRecycler;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
    this.typingIndicatorContainer = typingIndicatorContainer;
    this.typingIndicatorText = typingIndicatorText;
    this.workchatInput = workchatInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent there are no container layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the parent only shapes layout params. The explicit
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_channel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the child that was not found.
    int id;
    // Any null lookup breaks out of this block, skips the constructor and reaches the throw below.
    // With several children missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.cameraButton;
      // findChildViewById returns whatever type the assignment asks for. A view of a different
      // class under this ID throws ClassCastException here instead of being treated as missing.
      ImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.composeBoxDivider;
      View composeBoxDivider = ViewBindings.findChildViewById(rootView, id);
      if (composeBoxDivider == null) {
        break missingId;
      }

      id = R.id.composeMessageContainer;
      ConstraintLayout composeMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeMessageContainer == null) {
        break missingId;
      }

      id = R.id.expandedOverlay;
      ConstraintLayout expandedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (expandedOverlay == null) {
        break missingId;
      }

      id = R.id.imagePreviewCancel;
      ImageButton imagePreviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewCancel == null) {
        break missingId;
      }

      id = R.id.messageImage;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.messageImageContainer;
      ConstraintLayout messageImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageImageContainer == null) {
        break missingId;
      }

      id = R.id.messageInput;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.messageRecycler;
      RecyclerView messageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (messageRecycler == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after the null check, so ToolbarDefaultBinding.bind always receives a view
      // that was actually found.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.typingIndicatorContainer;
      ConstraintLayout typingIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (typingIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.typingIndicatorText;
      TextView typingIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (typingIndicatorText == null) {
        break missingId;
      }

      id = R.id.workchatInput;
      WorkChatMessageInput workchatInput = ViewBindings.findChildViewById(rootView, id);
      if (workchatInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though all fourteen
      // children were found.
      return new FragmentChannelDetailBinding((ConstraintLayout) rootView, cameraButton,
          composeBoxDivider, composeMessageContainer, expandedOverlay, imagePreviewCancel,
          messageImage, messageImageContainer, messageInput, messageRecycler, sendButton,
          binding_toolbar, typingIndicatorContainer, typingIndicatorText, workchatInput);
    }
    // Resolves the failing numeric ID to its resource name, so the message reads like "Missing
    // required view with ID: package:id/sendButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
