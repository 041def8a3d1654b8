/*
 * Binds a RelativeLayout-rooted layout with six required children: a conversation RecyclerView, a
 * loading animation view, a welcome banner holding a button and a message text, and an included
 * unavailable-message layout exposed as an ErrorWorkchatUnavailableBinding. Both inflate overloads
 * feed bind, which resolves the children in a fixed order. bind then either returns a fully
 * populated instance or throws with the name of the first missing ID.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

public final class FragmentChatConversationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view, created in bind from the view found under
   * chat_unavailable_message.
   */
  @NonNull
  public final ErrorWorkchatUnavailableBinding chatUnavailableMessage;

  @NonNull
  public final RecyclerView conversationsList;

  @NonNull
  public final ThemeAwareLoadingAnimationView lottieLoadingConversationsList;

  @NonNull
  public final LinearLayout welcomeBanner;

  @NonNull
  public final Button welcomeGotIt;

  @NonNull
  public final TextView welcomeMessage;

  /**
   * Private, so instances come only from bind, after its null check on each of the six lookups has
   * passed.
   */
  private FragmentChatConversationListBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorWorkchatUnavailableBinding chatUnavailableMessage,
      @NonNull RecyclerView conversationsList,
      @NonNull ThemeAwareLoadingAnimationView lottieLoadingConversationsList,
      @NonNull LinearLayout welcomeBanner, @NonNull Button welcomeGotIt,
      @NonNull TextView welcomeMessage) {
    this.rootView = rootView;
    this.chatUnavailableMessage = chatUnavailableMessage;
    this.conversationsList = conversationsList;
    this.lottieLoadingConversationsList = lottieLoadingConversationsList;
    this.welcomeBanner = welcomeBanner;
    this.welcomeGotIt = welcomeGotIt;
    this.welcomeMessage = welcomeMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent, if given, only supplies layout params, and the addView
    // below needs it to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatConversationListBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it holds the ID that was not found.
    int id;
    // Each null lookup breaks out here, skipping the constructor and reaching the throw. The first
    // missing child in this order is the one reported.
    missingId: {
      id = R.id.chat_unavailable_message;
      View chatUnavailableMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatUnavailableMessage == null) {
        break missingId;
      }
      // Created before the remaining lookups. If a later child is missing, this nested binding is
      // simply dropped when bind throws.
      ErrorWorkchatUnavailableBinding binding_chatUnavailableMessage = ErrorWorkchatUnavailableBinding.bind(chatUnavailableMessage);

      id = R.id.conversations_list;
      RecyclerView conversationsList = ViewBindings.findChildViewById(rootView, id);
      if (conversationsList == null) {
        break missingId;
      }

      id = R.id.lottie_loading_conversations_list;
      ThemeAwareLoadingAnimationView lottieLoadingConversationsList = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoadingConversationsList == null) {
        break missingId;
      }

      id = R.id.welcome_banner;
      LinearLayout welcomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBanner == null) {
        break missingId;
      }

      id = R.id.welcome_got_it;
      // The finder's result is cast to Button on assignment, so a view of another class under this
      // ID throws ClassCastException rather than the missing-ID error.
      Button welcomeGotIt = ViewBindings.findChildViewById(rootView, id);
      if (welcomeGotIt == null) {
        break missingId;
      }

      id = R.id.welcome_message;
      TextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after every child was
      // found.
      return new FragmentChatConversationListBinding((RelativeLayout) rootView,
          binding_chatUnavailableMessage, conversationsList, lottieLoadingConversationsList,
          welcomeBanner, welcomeGotIt, welcomeMessage);
    }
    // Turns the failing numeric ID into its package:type/name form, so the exception names the
    // child instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
