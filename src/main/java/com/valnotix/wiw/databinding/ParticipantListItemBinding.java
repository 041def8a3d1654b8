/*
 * Gives typed access to the views of the participant_list_item layout: an avatar image and a name
 * text view inside a RelativeLayout root. The inflate methods build the layout and pass its root
 * to bind. bind finds the avatar, takes the root itself as the container, then finds the name; the
 * first missing child stops it with an exception naming that id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ParticipantListItemBinding implements ViewBinding {
    /**
     * Root of the layout; it is the same object as participantContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView participantAvatar;

    @NonNull
    public final RelativeLayout participantContainer;

    @NonNull
    public final TextView participantName;

    private ParticipantListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView participantAvatar, @NonNull RelativeLayout participantContainer,
            @NonNull TextView participantName) {
        this.rootView = rootView;
        this.participantAvatar = participantAvatar;
        this.participantContainer = participantContainer;
        this.participantName = participantName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParticipantListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParticipantListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.participant_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException for a missing avatar or name, and ClassCastException if rootView
     * is not a RelativeLayout.
     */
    @NonNull
    public static ParticipantListItemBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block and is reported by its id.
        int id;
        missingId: {
            id = R.id.participant_avatar;
            ImageView participantAvatar = ViewBindings.findChildViewById(rootView, id);
            if (participantAvatar == null) {
                break missingId;
            }

            // The container is the root itself, cast rather than searched for, so it needs no id
            // check and cannot be the cause of the missing-view exception.
            RelativeLayout participantContainer = (RelativeLayout) rootView;

            id = R.id.participant_name;
            TextView participantName = ViewBindings.findChildViewById(rootView, id);
            if (participantName == null) {
                break missingId;
            }

            return new ParticipantListItemBinding((RelativeLayout) rootView, participantAvatar,
                    participantContainer, participantName);
        }
        // Only participant_avatar or participant_name can reach this point, because those are the
        // only ids looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
