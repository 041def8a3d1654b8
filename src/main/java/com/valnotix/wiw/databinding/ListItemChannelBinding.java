/*
 * Gives typed access to the views of a list_item_channel row: an avatar image, channel name,
 * message preview and timestamp text, plus an unread indicator typed as a plain View. inflate
 * builds the row and passes it to bind. bind looks up all five children in order and builds the
 * binding only when all of them exist; otherwise it throws with the first missing id's name.
 * Callers change the row through these fields, for example the unread indicator's visibility,
 * without further lookups.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemChannelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView channelName;

    @NonNull
    public final TextView messagePreview;

    @NonNull
    public final TextView timestamp;

    /**
     * Declared as View, so any view class with this id satisfies the lookup, and only View methods
     * are available without a cast.
     */
    @NonNull
    public final View unreadIndicator;

    private ListItemChannelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
            @NonNull TextView channelName, @NonNull TextView messagePreview,
            @NonNull TextView timestamp, @NonNull View unreadIndicator) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.channelName = channelName;
        this.messagePreview = messagePreview;
        this.timestamp = timestamp;
        this.unreadIndicator = unreadIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. If attachToParent is true, addView also
        // needs the parent to be non-null.
        View root = inflater.inflate(R.layout.list_item_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemChannelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.channelName;
            TextView channelName = ViewBindings.findChildViewById(rootView, id);
            if (channelName == null) {
                break missingId;
            }

            id = R.id.messagePreview;
            TextView messagePreview = ViewBindings.findChildViewById(rootView, id);
            if (messagePreview == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            // The last of five lookups. Reaching it means avatar, channelName, messagePreview and
            // timestamp were all found, so a miss here names unreadIndicator.
            id = R.id.unreadIndicator;
            View unreadIndicator = ViewBindings.findChildViewById(rootView, id);
            if (unreadIndicator == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, which throws ClassCastException if the layout
            // root is another type.
            return new ListItemChannelBinding((ConstraintLayout) rootView, avatar, channelName, messagePreview, timestamp, unreadIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
