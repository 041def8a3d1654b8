/*
 * Shows a RecyclerView list of chat conversations, one row each with title, avatar, last-message
 * text and time. Unread counts from the unread cache switch the title to a semibold font and turn
 * on the avatar's unread dot. Callers change the list with the add, remove and update methods;
 * updates find a conversation by id and then re-sort or refresh the changed row, and a row click
 * passes its conversation to the listener.
 */
package com.valnotix.wiw.ui.chat.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnotix.wiw.R;
import com.valnotix.wiw.chat.Conversation;
import com.valnotix.wiw.chat.LastMessageTimeFormat;
import com.valnotix.wiw.chat.Message;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.twilio.WorkChatUnreadCountCache;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action2;

public class ChatConversationsAdapter extends RecyclerView.Adapter<ChatConversationsAdapter.ViewHolder> {

    private List<Conversation> conversations = new ArrayList<>();
    private Account account;
    private User user;
    private ParticipantsCache participantsCache;
    private WorkChatUnreadCountCache unreadCountCache;
    private Listener listener;
    private LastMessageTimeFormat timeFormat;
    private Typeface regularTypeface;
    private Typeface semiboldTypeface;

    public ChatConversationsAdapter(Context context, Account account, User user, ParticipantsCache
            participantsCache, WorkChatUnreadCountCache unreadCountCache, Listener listener) {
        this.account = account;
        this.user = user;
        this.participantsCache = participantsCache;
        this.unreadCountCache = unreadCountCache;
        this.listener = listener;
        this.timeFormat = new LastMessageTimeFormat(context);
        // Both fonts are loaded once here and reused for every row, with the choice made per bind.
        regularTypeface = TypefaceUtils.load(context.getAssets(), "fonts/source_sans_pro.ttf");
        semiboldTypeface = TypefaceUtils.load(context.getAssets(), "fonts/source_sans_pro_semibold.ttf");
    }

    @Override
    public ChatConversationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.workchat_conversation_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Conversation conversation = conversations.get(position);
        Message lastMessage = conversation.getLastMessage();
        // Any count above zero counts as unread; a count of zero gives the regular font and no
        // dot.
        boolean hasUnreadMessages = unreadCountCache.getConversationUnreadCount(conversation.getId()) > 0;

        holder.title.setTypeface(hasUnreadMessages ? semiboldTypeface : regularTypeface);
        holder.title.setText(conversation.getTitle());

        bindAvatar(holder, conversation, hasUnreadMessages);

        // Text and time are set to null when missing so a recycled row does not keep text from a
        // previous conversation.
        if (lastMessage != null) {
            String lastMessageText = conversation.getLastMessageText(participantsCache);
            holder.lastMessage.setText(lastMessageText);
            if (lastMessage.getSentAt() != null) {
                holder.time.setText(timeFormat.format(lastMessage.getSentAt().toDate()));
            } else {
                holder.time.setText(null);
            }
        } else {
            holder.lastMessage.setText(null);
            holder.time.setText(null);
        }

        // With a null listener no click handler is set, so the row keeps whatever handler a
        // previous bind gave it.
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.launchConversation(conversation));
        }
    }

    private void bindAvatar(ViewHolder holder, Conversation conversation, boolean hasUnreadMessages) {
        // The main conversation for the user's account shows the account logo; others show the
        // conversation's own avatars.
        if (conversation.isMainConversation(user.getAccountId())) {
            holder.avatarView.setAccountAvatar(account.getLogo());
        } else {
            holder.avatarView.setAvatars(conversation.getAvatars());
        }

        holder.avatarView.setUnreadIndicatorVisible(hasUnreadMessages);
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    /**
     * Replaces the whole list in the caller's order, without sorting and without notifying the
     * RecyclerView itself.
     */
    public void add(List<Conversation> conversations) {
        this.conversations.clear();
        this.conversations.addAll(conversations);
    }

    /**
     * Removing first means a conversation equal to one already present replaces it instead of
     * appearing twice; the list is then re-sorted by Conversation's natural order.
     */
    public void add(Conversation conversation) {
        remove(conversation);
        conversations.add(conversation);
        Collections.sort(conversations);
    }

    public void remove(Conversation conversation) {
        if (conversations.contains(conversation)) {
            conversations.remove(conversation);
        }
    }

    /**
     * A new last message can move the conversation, so the list is re-sorted and fully refreshed
     * rather than one row updated.
     */
    public void updateLastMessage(String conversationId, Message message) {
        updateConversation(conversationId, (conversation, index) -> {
            conversation.setLastMessage(message);
            Collections.sort(conversations);
            notifyDataSetChanged();
        });
    }

    /**
     * A title change leaves the order unchanged, so only the row at the found index is refreshed.
     */
    public void updateConversationTitle(String conversationId, String title) {
        updateConversation(conversationId, (conversation, index) -> {
            conversation.setTitle(title);
            notifyItemChanged(index);
        });
    }

    /**
     * Linear scan by id that acts on the first match only and does nothing when no conversation
     * has that id.
     */
    private void updateConversation(String conversationId, Action2<Conversation, Integer> action) {
        for (int index = 0; index < conversations.size(); index++) {
            Conversation conversation = conversations.get(index);
            if (conversation.getId().equals(conversationId)) {
                action.call(conversation, index);
                return;
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar_view) ConversationAvatarView avatarView;
        @BindView(R.id.title) TextView title;
        @BindView(R.id.time) TextView time;
        @BindView(R.id.last_message) TextView lastMessage;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    public interface Listener {
        void launchConversation(Conversation conversation);
        void deleteConversation(Conversation conversation);
    }

}
