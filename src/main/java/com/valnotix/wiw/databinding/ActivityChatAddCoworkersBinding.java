/*
 * Gives typed, non-null references to the views of the activity_chat_add_coworkers layout, whose
 * root must be a RelativeLayout. inflate builds the view tree and passes its root to bind, the
 * only place instances are created. bind checks the required children one by one and stops at the
 * first absent id, throwing a NullPointerException that names it. The root is stored twice, once
 * privately for getRoot and once in the public rootView field, and the toolbar is wrapped in a
 * ToolbarDefaultBinding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnotix.wiw.R;

public final class ActivityChatAddCoworkersBinding implements ViewBinding {
  /**
   * Returned by getRoot. The trailing underscore keeps it apart from the public rootView field,
   * which bind fills with the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout chatParticipantsMissingContainer;

  @NonNull
  public final RecyclerView chatParticipantsRecyclerview;

  @NonNull
  public final TextInputEditText chatParticipantsSearchText;

  @NonNull
  public final TextInputLayout chatParticipantsSearchTextLayout;

  @NonNull
  public final ImageView participantMissingImage;

  @NonNull
  public final TextView participantMissingMessage;

  @NonNull
  public final ProgressBar progress;

  /**
   * This is not a looked-up child. bind fills it with the root view itself, so this field and
   * getRoot refer to one object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ToolbarDefaultBinding toolbarChatAddCoworker;

  private ActivityChatAddCoworkersBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout chatParticipantsMissingContainer,
      @NonNull RecyclerView chatParticipantsRecyclerview,
      @NonNull TextInputEditText chatParticipantsSearchText,
      @NonNull TextInputLayout chatParticipantsSearchTextLayout,
      @NonNull ImageView participantMissingImage, @NonNull TextView participantMissingMessage,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rootView,
      @NonNull ToolbarDefaultBinding toolbarChatAddCoworker) {
    this.rootView_ = rootView_;
    this.chatParticipantsMissingContainer = chatParticipantsMissingContainer;
    this.chatParticipantsRecyclerview = chatParticipantsRecyclerview;
    this.chatParticipantsSearchText = chatParticipantsSearchText;
    this.chatParticipantsSearchTextLayout = chatParticipantsSearchTextLayout;
    this.participantMissingImage = participantMissingImage;
    this.participantMissingMessage = participantMissingMessage;
    this.progress = progress;
    this.rootView = rootView;
    this.toolbarChatAddCoworker = toolbarChatAddCoworker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityChatAddCoworkersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatAddCoworkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the inflated root itself. The parent is
    // used only for layout params, and the optional attach follows by hand.
    View root = inflater.inflate(R.layout.activity_chat_add_coworkers, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatAddCoworkersBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.chat_participants_missing_container;
      RelativeLayout chatParticipantsMissingContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatParticipantsMissingContainer == null) {
        break missingId;
      }

      id = R.id.chat_participants_recyclerview;
      RecyclerView chatParticipantsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (chatParticipantsRecyclerview == null) {
        break missingId;
      }

      id = R.id.chat_participants_search_text;
      TextInputEditText chatParticipantsSearchText = ViewBindings.findChildViewById(rootView, id);
      if (chatParticipantsSearchText == null) {
        break missingId;
      }

      id = R.id.chat_participants_search_text_layout;
      TextInputLayout chatParticipantsSearchTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatParticipantsSearchTextLayout == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This step has no id check because it reuses the root. The cast runs before the toolbar
      // lookup, so a root that is not a RelativeLayout fails with ClassCastException before the
      // toolbar is checked.
      RelativeLayout rootViewLayout = (RelativeLayout) rootView;

      id = R.id.toolbar_chat_add_coworker;
      View toolbarChatAddCoworker = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChatAddCoworker == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbarChatAddCoworker = ToolbarDefaultBinding.bind(toolbarChatAddCoworker);

      return new ActivityChatAddCoworkersBinding((RelativeLayout) rootView,
          chatParticipantsMissingContainer, chatParticipantsRecyclerview,
          chatParticipantsSearchText, chatParticipantsSearchTextLayout, participantMissingImage,
          participantMissingMessage, progress, rootViewLayout, binding_toolbarChatAddCoworker);
    }
    // id still holds the failed lookup. If the search box is missing, for example, id is
    // R.id.chat_participants_search_text and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
