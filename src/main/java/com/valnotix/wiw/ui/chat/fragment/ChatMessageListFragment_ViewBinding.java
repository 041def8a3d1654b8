/*
 * Looks up the chat message list fragment's views in an inflated layout, stores them in its
 * fields, and clears those fields again on unbind. The base binding handles the inherited views,
 * so construction calls it first and unbinding calls it last.
 */
package com.valnotix.wiw.ui.chat.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.chat.widget.MessageComposerView;
import com.valnotix.wiw.ui.chat.widget.ParticipantsView;

public class ChatMessageListFragment_ViewBinding extends BaseChatFragment_ViewBinding {
  private ChatMessageListFragment target;

  public ChatMessageListFragment_ViewBinding(ChatMessageListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted name only labels that error.
    target.participantsView = Utils.findRequiredViewAsType(source, R.id.chat_participant_names, "field 'participantsView'", ParticipantsView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.messageComposerView = Utils.findRequiredViewAsType(source, R.id.chat_message_composer, "field 'messageComposerView'", MessageComposerView.class);
    target.lottieLoading = Utils.findRequiredViewAsType(source, R.id.lottie_loading_messages_list, "field 'lottieLoading'", LottieAnimationView.class);
    target.chatUnavailableMessage = Utils.findRequiredView(source, R.id.chat_unavailable_message, "field 'chatUnavailableMessage'");
    target.loadingCover = Utils.findRequiredView(source, R.id.loading_cover, "field 'loadingCover'");
  }

  @Override
  public void unbind() {
    ChatMessageListFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding the old views after unbinding.
    target.participantsView = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.messageComposerView = null;
    target.lottieLoading = null;
    target.chatUnavailableMessage = null;
    target.loadingCover = null;

    super.unbind();
  }
}
