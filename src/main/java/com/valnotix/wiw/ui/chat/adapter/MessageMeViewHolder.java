/*
 * Holder for the current user's messages, adding containers and failure icons for the image and
 * text parts on top of the base holder's views.
 */
package com.valnotix.wiw.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

public class MessageMeViewHolder extends BaseMessageViewHolder {

    @BindView
    View imageContainer;

    @BindView
    ImageView imageFailed;

    @BindView
    View textContainer;

    @BindView
    ImageView textFailed;

    public MessageMeViewHolder(View rootView) {
        super(rootView);
    }

    /**
     * Shows or collapses the whole image container along with whatever the base method toggles;
     * GONE removes its space from the layout.
     */
    @Override
    public void setImageVisible(boolean visible) {
        super.setImageVisible(visible);

        imageContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTextVisible(boolean visible) {
        super.setTextVisible(visible);

        textContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
