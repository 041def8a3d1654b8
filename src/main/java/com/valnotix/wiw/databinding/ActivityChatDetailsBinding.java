/*
 * Gives typed, non-null references to the views of the activity_chat_details layout, whose root
 * must be a RelativeLayout. The inflate methods build the view tree and pass its root to bind,
 * where every instance is built. bind checks the required children in a fixed order and, on the
 * first absent one, throws a NullPointerException that names its id. The root is kept both
 * privately for getRoot and in the public rootView field, and the toolbar is wrapped in a
 * ToolbarDefaultBinding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityChatDetailsBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same RelativeLayout for this field and for the public rootView
   * field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout chatParticipantsMissingView;

  @NonNull
  public final RecyclerView chatParticipantsRecyclerview;

  @NonNull
  public final TextView conversationName;

  @NonNull
  public final ImageView participantMissingImage;

  @NonNull
  public final TextView participantMissingMessage;

  @NonNull
  public final TextView participantsHeader;

  @NonNull
  public final ProgressBar progress;

  /**
   * bind fills this with the root view itself rather than with a looked-up child, so it equals
   * what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ToolbarDefaultBinding toolbarChatDetails;

  private ActivityChatDetailsBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout chatParticipantsMissingView,
      @NonNull RecyclerView chatParticipantsRecyclerview, @NonNull TextView conversationName,
      @NonNull ImageView participantMissingImage, @NonNull TextView participantMissingMessage,
      @NonNull TextView participantsHeader, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rootView, @NonNull LinearLayout titleContainer,
      @NonNull ToolbarDefaultBinding toolbarChatDetails) {
    this.rootView_ = rootView_;
    this.chatParticipantsMissingView = chatParticipantsMissingView;
    this.chatParticipantsRecyclerview = chatParticipantsRecyclerview;
    this.conversationName = conversationName;
    this.participantMissingImage = participantMissingImage;
    this.participantMissingMessage = participantMissingMessage;
    this.participantsHeader = participantsHeader;
    this.progress = progress;
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.toolbarChatDetails = toolbarChatDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityChatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root for bind. The parent only
    // supplies layout params, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_chat_details, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatDetailsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the error code below it. A successful pass
    // always returns from inside the block.
    missingId: {
      id = R.id.chat_participants_missing_view;
      RelativeLayout chatParticipantsMissingView = ViewBindings.findChildViewById(rootView, id);
      if (chatParticipantsMissingView == null) {
        break missingId;
      }

      id = R.id.chat_participants_recyclerview;
      RecyclerView chatParticipantsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (chatParticipantsRecyclerview == null) {
        break missingId;
      }

      id = R.id.conversation_name;
      TextView conversationName = ViewBindings.findChildViewById(rootView, id);
      if (conversationName == null) {
        break missingId;
      }

      id = R.id.participant_missing_image;
      ImageView participantMissingImage = ViewBindings.findChildViewById(rootView, id);
      if (participantMissingImage == null) {
        break missingId;
      }

      id = R.id.participant_missing_message;
      TextView participantMissingMessage = ViewBindings.findChildViewById(rootView, id);
      if (participantMissingMessage == null) {
        break missingId;
      }

      id = R.id.participants_header;
      TextView participantsHeader = ViewBindings.findChildViewById(rootView, id);
      if (participantsHeader == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is used. The cast happens before
      // titleContainer and the toolbar are checked, so a wrong root type throws ClassCastException
      // ahead of their missing-view errors.
      RelativeLayout rootViewLayout = (RelativeLayout) rootView;

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_chat_details;
      View toolbarChatDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChatDetails == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbarChatDetails = ToolbarDefaultBinding.bind(toolbarChatDetails);

      return new ActivityChatDetailsBinding((RelativeLayout) rootView,
          chatParticipantsMissingView, chatParticipantsRecyclerview, conversationName,
          participantMissingImage, participantMissingMessage, participantsHeader, progress,
          rootViewLayout, titleContainer, binding_toolbarChatDetails);
    }
    // id still names the lookup that failed. If the participants header is missing, for example,
    // id is R.id.participants_header and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
