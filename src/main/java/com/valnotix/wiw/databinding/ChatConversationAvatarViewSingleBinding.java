/*
 * Binds the chat_conversation_avatar_view_single layout, one avatar ImageView plus an unread
 * indicator, into a container the caller supplies. inflate adds the layout's views to parent and
 * then binds parent, so the container itself becomes rootView.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ChatConversationAvatarViewSingleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView conversationAvatar1;

  @NonNull
  public final ImageView conversationUnreadIndicator;

  private ChatConversationAvatarViewSingleBinding(@NonNull View rootView,
      @NonNull ImageView conversationAvatar1,
      @NonNull ImageView conversationUnreadIndicator) {
    this.rootView = rootView;
    this.conversationAvatar1 = conversationAvatar1;
    this.conversationUnreadIndicator = conversationUnreadIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatConversationAvatarViewSingleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException whose message is parent,
    // since the views need a container to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching happens here because the root argument is non-null; bind then searches parent's
    // descendants for both ids.
    inflater.inflate(R.layout.chat_conversation_avatar_view_single, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatConversationAvatarViewSingleBinding bind(@NonNull View rootView) {
    int id;
    // conversation_avatar_1 is checked before the indicator, so it is the one named when both are
    // absent.
    missingId: {
      id = R.id.conversation_avatar_1;
      ImageView conversationAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (conversationAvatar1 == null) {
        break missingId;
      }

      id = R.id.conversation_unread_indicator;
      ImageView conversationUnreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnreadIndicator == null) {
        break missingId;
      }

      return new ChatConversationAvatarViewSingleBinding(rootView, conversationAvatar1,
          conversationUnreadIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
