/*
 * Holder for other users' messages, adding a sender name view and an avatar image to the base
 * holder.
 */
package com.valnotix.wiw.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

public class MessageThemViewHolder extends BaseMessageViewHolder {

    @BindView
    TextView sender;

    @BindView
    ImageView avatar;

    public MessageThemViewHolder(View rootView) {
        super(rootView);
    }

}
