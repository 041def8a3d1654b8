/*
 * Shows chat messages in a RecyclerView by holding them in a Clusterer and handing each position
 * to one of three adapter delegates, for pending, other people's, and own messages. The add and
 * prepend methods put messages into the clusterer, and the RecyclerView callbacks pass the
 * clusterer and position to the delegates manager. Item counts and positions are raw clusterer
 * positions, and the oldest message index comes from the item at raw position 0.
 */
package com.valnotix.wiw.ui.chat.widget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;
import com.valnotix.wiw.chat.Clusterer;
import com.valnotix.wiw.chat.Message;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.ui.chat.adapter.MessageMeAdapterDelegate;
import com.valnotix.wiw.ui.chat.adapter.MessagePendingAdapterDelegate;
import com.valnotix.wiw.ui.chat.adapter.MessageThemAdapterDelegate;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.model.User;

import java.util.List;

public class ChatMessagesAdapter extends RecyclerView.Adapter {

    private AdapterDelegatesManager<Clusterer<Message>> delegatesManager;
    private Clusterer<Message> messageClusterer = new Clusterer<>();

    public ChatMessagesAdapter(Context context, User user, ParticipantsCache participantsCache, AnalyticsLogger analyticsLogger) {
        messageClusterer = new Clusterer<>();
        delegatesManager = new AdapterDelegatesManager<>();
        // AdapterDelegatesManager asks delegates in the order they were added, so the pending
        // delegate is checked before the them and me delegates for each position.
        delegatesManager.addDelegate(new MessagePendingAdapterDelegate(context, user, participantsCache, analyticsLogger));
        delegatesManager.addDelegate(new MessageThemAdapterDelegate(context, user, participantsCache, analyticsLogger));
        delegatesManager.addDelegate(new MessageMeAdapterDelegate(context, user, participantsCache, analyticsLogger));
    }

    public void add(List<Message> messages) {
        messageClusterer.add(messages);
    }

    public void add(Message message) {
        messageClusterer.add(message);
    }

    public int getItemPosition(Message message) {
        return messageClusterer.getItemPosition(message);
    }

    public boolean contains(Message message) {
        // A negative position from the clusterer means the message is not held.
        return getItemPosition(message) >= 0;
    }

    public void replaceAt(int position, Message message) {
        // Negative positions are ignored, so a getItemPosition result for a missing message can be
        // passed straight in without effect.
        if (position >= 0) {
            messageClusterer.replaceAt(position, message);
        }
    }

    public void prepend(List<Message> messages) {
        messageClusterer.prepend(messages);
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(messageClusterer, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(messageClusterer, position, holder);
    }

    @Override
    public int getItemCount() {
        return messageClusterer.getRawItemCount();
    }

    /**
     * Returns the index of the message at raw position 0, or 0 when the adapter is empty; for
     * example, with messages indexed 40 to 59 held from position 0, it returns 40.
     */
    public long getOldestMessageIndex() {
        return messageClusterer.getRawItemCount() > 0
                ? messageClusterer.getItemAtRawPostition(0).getIndex()
                : 0;
    }

}
