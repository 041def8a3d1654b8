/*
 * Renders messages from anyone other than the current user with the "them" layout, adding a sender
 * name and avatar to the base bind. Within a cluster of consecutive messages, the name shows only
 * on the first and the avatar only on the last; other rows keep an invisible avatar so bubbles
 * stay aligned. Read status is bound only when sender info is shown.
 */
package com.valnotix.wiw.ui.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotix.wiw.R;
import com.valnotix.wiw.chat.Clusterer;
import com.valnotix.wiw.chat.Message;
import com.valnotix.wiw.chat.SystemParticipant;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.model.User;
import com.cynovio.core.model.chat.Participant;

import java.util.List;

public class MessageThemAdapterDelegate extends BaseMessageAdapterDelegate {

    public MessageThemAdapterDelegate(Context context, User currentUser, ParticipantsCache participantsCache, AnalyticsLogger analyticsLogger) {
        super(context, currentUser, participantsCache, analyticsLogger);
    }

    @Override
    public boolean isForViewType(Clusterer<Message> messages, int position) {
        Message message = messages.getItemAtRawPostition(position);

        // Everything not from the current user lands here, including system messages, whose
        // participant may be a SystemParticipant.
        return !isFromMe(message);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = getLayoutInflater()
                .inflate(R.layout.workchat_message_item_layout_them, parent, false);
        return new MessageThemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Clusterer<Message> messages, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.onBindViewHolder(messages, position, holder, payloads);

        MessageThemViewHolder themHolder = (MessageThemViewHolder) holder;
        Message message = messages.getItemAtRawPostition(position);

        // May be null when the sender is not in the cache; each branch below handles that case.
        Participant participant = getParticipant(message.getSenderId());

        // For a three-message cluster, only the first row gets the name, e.g. "Jane D."-style
        // first name plus last initial.
        if(message.isFirstInCluster() && message.shouldShowSenderInfo() && participant != null){
            themHolder.sender.setVisibility(View.VISIBLE);
            themHolder.sender.setText(participant.getFirstNameLastInitial());
        } else {
            themHolder.sender.setVisibility(View.GONE);
        }

        // GONE collapses the avatar column entirely when sender info is off; otherwise only the
        // last row in the cluster shows a picture.
        if (!message.shouldShowSenderInfo()) {
            themHolder.avatar.setVisibility(View.GONE);
        } else if (message.isLastInCluster()) {
            // System senders get the app icon instead of a remote avatar URL.
            if (participant instanceof SystemParticipant) {
                getGlideRequestManager()
                        .load(R.drawable.icon)
                        .into(themHolder.avatar);
                themHolder.avatar.setVisibility(View.VISIBLE);
            } else if (participant != null) {
                // The placeholder and error drawables cover both a slow load and a missing or
                // broken avatar URL.
                getGlideRequestManager()
                        .load(participant.getAvatarUrl())
                        .placeholder(R.drawable.user_image_empty_round)
                        .error(R.drawable.user_image_empty_round)
                        .dontAnimate()
                        .into(themHolder.avatar);
                themHolder.avatar.setVisibility(View.VISIBLE);
            } else {
                // unknown sender: keep a transparent avatar to keep alignment
                themHolder.avatar.setVisibility(View.INVISIBLE);
            }
        } else {
            // keep a transparent avatar to keep alignment
            themHolder.avatar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void bindReadStatus(BaseMessageViewHolder holder, Message message) {
        // Mirrors the sender-info rule: without it, the receipt area is hidden instead of using
        // the base binding.
        if (message.shouldShowSenderInfo()) {
            super.bindReadStatus(holder, message);
        } else {
            // Don't show read receipt when sender info is not present
            MessageThemViewHolder themHolder = (MessageThemViewHolder) holder;
            themHolder.readReceiptContainer.setVisibility(View.GONE);
        }
    }
}
