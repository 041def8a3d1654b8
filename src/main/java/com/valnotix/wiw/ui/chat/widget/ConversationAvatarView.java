package com.valnotix.wiw.ui.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valnotix.wiw.R;

import java.util.List;

/**
 * Avatar of a conversation row: the account logo, one participant's avatar, or the first two
 * avatars side by side, with a dot for unread messages.
 */
public class ConversationAvatarView extends FrameLayout {

    private boolean unreadIndicatorVisible;

    public ConversationAvatarView(Context context) {
        this(context, null);
    }

    public ConversationAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAccountAvatar(String logoUrl) {
        showLayout(R.layout.chat_conversation_avatar_view_single);
        loadAvatar(R.id.conversation_avatar_1, logoUrl);
    }

    /**
     * Two or more avatars show the first two; otherwise the first one, or the placeholder if
     * there is none.
     */
    public void setAvatars(List<String> avatarUrls) {
        boolean dual = avatarUrls != null && avatarUrls.size() >= 2;
        showLayout(dual ? R.layout.chat_conversation_avatar_view_dual : R.layout.chat_conversation_avatar_view_single);
        loadAvatar(R.id.conversation_avatar_1, avatarUrls == null || avatarUrls.isEmpty() ? null : avatarUrls.get(0));
        if (dual) {
            loadAvatar(R.id.conversation_avatar_2, avatarUrls.get(1));
        }
    }

    public void setUnreadIndicatorVisible(boolean visible) {
        unreadIndicatorVisible = visible;
        View indicator = findViewById(R.id.conversation_unread_indicator);
        if (indicator != null) {
            indicator.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private void showLayout(int layoutRes) {
        removeAllViews();
        inflate(getContext(), layoutRes, this);
        // A layout switch keeps the indicator state that was set before it.
        setUnreadIndicatorVisible(unreadIndicatorVisible);
    }

    private void loadAvatar(int imageViewId, String url) {
        Glide.with(getContext())
                .load(url)
                .circleCrop()
                .placeholder(R.drawable.ic_avatar_anyone)
                .error(R.drawable.ic_avatar_anyone)
                .into((ImageView) findViewById(imageViewId));
    }
}
