/*
 * Renders messages still being sent or that failed to send, reusing the "me" layout, holder and
 * base binding. After the base bind it recolours the receipt, fades the bubble while pending, and
 * on failure shows per-part failure icons plus a "not delivered" receipt in a warning colour.
 * Images come from the local pending URI at reduced size, and no read status is bound.
 */
package com.valnotix.wiw.ui.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotix.wiw.R;
import com.valnotix.wiw.chat.Clusterer;
import com.valnotix.wiw.chat.Message;
import com.valnotix.wiw.chat.PendingMessage;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.model.User;

import java.util.List;

public class MessagePendingAdapterDelegate extends MessageMeAdapterDelegate {

    public MessagePendingAdapterDelegate(Context context, User currentUser,
            ParticipantsCache participantsCache, AnalyticsLogger analyticsLogger) {
        super(context, currentUser, participantsCache, analyticsLogger);
    }

    @Override
    public boolean isForViewType(Clusterer<Message> messages, int position) {
        Message message = messages.getItemAtRawPostition(position);

        // Matches any PendingMessage regardless of sender; the "me" delegate excludes these, so
        // the two do not overlap.
        return message instanceof PendingMessage;
    }

    @Override
    public void onBindViewHolder(Clusterer<Message> messages, int position, RecyclerView.ViewHolder holder,
            List<Object> payloads) {
        // The base bind runs first so the status handling below overrides the visibility and text
        // it sets.
        super.onBindViewHolder(messages, position, holder, payloads);

        MessageMeViewHolder meHolder = (MessageMeViewHolder) holder;
        // Reset on every bind because the FAILED branch changes the colour and holders are
        // recycled.
        meHolder.receipt.setTextColor(getColor(R.color.aluminum));

        PendingMessage message = (PendingMessage) messages.getItemAtRawPostition(position);
        switch (message.getStatus()) {
            case PENDING:
                // show faded while sending
                meHolder.messageContainer.setAlpha(0.5f);
                break;
            case FAILED:
                // message did not send, show the failed indicators
                if (message.hasImage()) {
                    meHolder.imageFailed.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(message.getText())) {
                    meHolder.textFailed.setVisibility(View.VISIBLE);
                }
                // Failure text and colour are set here rather than in `bindReadStatus`, which this
                // class leaves empty.
                meHolder.receipt.setText(R.string.not_delivered);
                meHolder.receipt.setTextColor(getColor(R.color.grenadier));
                break;
        }
    }

    @Override
    protected void bindImage(BaseMessageViewHolder holder, Message message) {
        holder.image.setImageDrawable(null);

        PendingMessage pendingMessage = (PendingMessage) message;

        // Glide's size multiplier loads at a quarter of the target size, e.g. a 400-pixel view
        // gets a 100-pixel image; no click listener is attached, unlike the sent-image path.
        getGlideRequestManager().load(pendingMessage.getPendingImageUri())
                .sizeMultiplier(0.25f)
                .transform(getRoundedCornersTransformation())
                .into(holder.image);
    }

    @Override
    protected void bindReadStatus(BaseMessageViewHolder holder, Message message) {
        // Pending messages have no read status to bind
    }

}
