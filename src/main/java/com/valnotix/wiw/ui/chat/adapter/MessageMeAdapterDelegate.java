/*
 * Renders chat messages sent by the current user that are no longer pending, using the "me" layout
 * and rounded-corner images loaded through Glide. Read status is resolved asynchronously: when
 * sender info is hidden, it first asks whether the message is the channel's latest and only then
 * fetches its read count. Because view holders are recycled before callbacks return,
 * `boundMessages` records which message each holder last bound, and every callback checks it
 * before touching views.
 */
package com.valnotix.wiw.ui.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotix.wiw.R;
import com.valnotix.wiw.chat.Clusterer;
import com.valnotix.wiw.chat.Message;
import com.valnotix.wiw.chat.PendingMessage;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.model.User;

import java.util.Map;
import java.util.WeakHashMap;

public class MessageMeAdapterDelegate extends BaseMessageAdapterDelegate {

    /**
     * Holder-to-message map read by the async read-status callbacks to drop results for a holder
     * that was rebound meanwhile; weak keys let discarded holders be collected without explicit
     * removal.
     */
    private final Map<BaseMessageViewHolder, Message> boundMessages = new WeakHashMap<>();

    public MessageMeAdapterDelegate(Context context, User currentUser, ParticipantsCache participantsCache,
            AnalyticsLogger analyticsLogger) {
        super(context, currentUser, participantsCache, analyticsLogger);
    }

    @Override
    public boolean isForViewType(Clusterer<Message> messages, int position) {
        Message message = messages.getItemAtRawPostition(position);

        // Pending messages are excluded here so they fall to the pending delegate even when they
        // come from the current user.
        return isFromMe(message) && !(message instanceof PendingMessage);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.workchat_message_item_layout_me, parent, false);
        return new MessageMeViewHolder(view);
    }

    @Override
    protected void bindImage(BaseMessageViewHolder holder, Message message) {
        // Clearing first stops a recycled holder from showing the previous message's image while
        // the new one loads.
        holder.image.setImageDrawable(null);
        getGlideRequestManager()
                .load(message.getThumbnailImageUrl())
                .dontAnimate()
                .transform(getRoundedCornersTransformation())
                .into(holder.image);

        setImageClickListener(holder, message);
    }

    @Override
    protected void bindReadStatus(BaseMessageViewHolder holder, Message message) {
        // Recorded before either branch, so a callback still in flight from an earlier bind of
        // this holder is ignored even when the new bind takes the base path.
        boundMessages.put(holder, message);
        if (message.shouldShowSenderInfo()) {
            super.bindReadStatus(holder, message);
        } else {
            message.asyncIsLatestMessageInChannel(currentUser, (isLatestMessage) -> {
                // Identity comparison: if the holder now shows another message instance, this late
                // result is discarded rather than written into the wrong row.
                if (boundMessages.get(holder) != message) {
                    return;
                }
                if (isLatestMessage) {
                    bindReadStatusLatestMessage(holder, message);
                } else {
                    holder.readReceiptContainer.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Second async step, reached only for the latest message; zero readers shows "delivered", any
     * positive count (e.g. 3) shows "read", and the overflow view is hidden.
     */
    private void bindReadStatusLatestMessage(BaseMessageViewHolder holder, Message message) {
        message.getReadCountAsync(currentUser, (numReaders) -> {
            if (boundMessages.get(holder) != message) {
                return;
            }
            if (numReaders == 0) {
                holder.receipt.setText(R.string.delivered);
            } else {
                holder.receipt.setText(R.string.read);
            }
            holder.receipt.setVisibility(View.VISIBLE);
            holder.receiptOverflow.setVisibility(View.GONE);
        });
    }

}
