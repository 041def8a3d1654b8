/*
 * Binds the chat_conversation_avatar_view_dual layout into a container the caller supplies,
 * exposing two avatar ImageViews and an unread indicator. inflate adds the layout's views straight
 * into parent and then binds parent itself. As a result getRoot returns the container the caller
 * passed in, not a new detached view.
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

public final class ChatConversationAvatarViewDualBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView conversationAvatar1;

  @NonNull
  public final ImageView conversationAvatar2;

  @NonNull
  public final ImageView conversationUnreadIndicator;

  private ChatConversationAvatarViewDualBinding(@NonNull View rootView,
      @NonNull ImageView conversationAvatar1, @NonNull ImageView conversationAvatar2,
      @NonNull ImageView conversationUnreadIndicator) {
    this.rootView = rootView;
    this.conversationAvatar1 = conversationAvatar1;
    this.conversationAvatar2 = conversationAvatar2;
    this.conversationUnreadIndicator = conversationUnreadIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatConversationAvatarViewDualBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at runtime, throwing NullPointerException with the message
    // parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so bind finds the inflated
    // children beneath parent.
    inflater.inflate(R.layout.chat_conversation_avatar_view_dual, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatConversationAvatarViewDualBinding bind(@NonNull View rootView) {
    // Lookups go avatar 1, avatar 2, then the unread indicator; the id of the first one missing is
    // kept for the error message.
    int id;
    missingId: {
      id = R.id.conversation_avatar_1;
      ImageView conversationAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (conversationAvatar1 == null) {
        break missingId;
      }

      id = R.id.conversation_avatar_2;
      ImageView conversationAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (conversationAvatar2 == null) {
        break missingId;
      }

      id = R.id.conversation_unread_indicator;
      ImageView conversationUnreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnreadIndicator == null) {
        break missingId;
      }

      // rootView is kept as a plain View without a cast, so any View type works as the root.
      return new ChatConversationAvatarViewDualBinding(rootView, conversationAvatar1,
          conversationAvatar2, conversationUnreadIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
