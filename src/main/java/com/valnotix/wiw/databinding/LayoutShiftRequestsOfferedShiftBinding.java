/*
 * Binds an offered-shift section whose root is a LinearLayout holding one label and four included
 * sub-layouts, each exposed as its own nested binding. bind walks the ids in the order
 * conversation, message, label, shift details, status, and hands each included root to its nested
 * class's bind right after finding it. The first missing id ends the walk with a
 * NullPointerException naming it, so no partly built holder is returned. The inflate overloads
 * create the tree and then defer to bind.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftRequestsOfferedShiftBinding implements ViewBinding {
    /**
     * Typed LinearLayout here, unlike the ConstraintLayout roots of the item layouts, so getRoot
     * returns LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * One of four nested holders; the views inside each include are reached through these holders,
     * not through fields on this class.
     */
    @NonNull
    public final LayoutShiftRequestsConversationActivityBinding conversationLayout;

    @NonNull
    public final LayoutShiftRequestsMessageBinding messageLayout;

    @NonNull
    public final AppCompatTextView offeredShiftLabel;

    @NonNull
    public final LayoutShiftRequestsShiftDetailsBinding shiftDetailsLayout;

    @NonNull
    public final LayoutShiftRequestsStatusBinding statusLayout;

    private LayoutShiftRequestsOfferedShiftBinding(@NonNull LinearLayout rootView,
                                                   @NonNull LayoutShiftRequestsConversationActivityBinding conversationLayout,
                                                   @NonNull LayoutShiftRequestsMessageBinding messageLayout,
                                                   @NonNull AppCompatTextView offeredShiftLabel,
                                                   @NonNull LayoutShiftRequestsShiftDetailsBinding shiftDetailsLayout,
                                                   @NonNull LayoutShiftRequestsStatusBinding statusLayout) {
        this.rootView = rootView;
        this.conversationLayout = conversationLayout;
        this.messageLayout = messageLayout;
        this.offeredShiftLabel = offeredShiftLabel;
        this.shiftDetailsLayout = shiftDetailsLayout;
        this.statusLayout = statusLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShiftRequestsOfferedShiftBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShiftRequestsOfferedShiftBinding inflate(@NonNull final LayoutInflater inflater,
                                                                 @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is this layout's own LinearLayout,
        // the root bind expects, even when a parent is passed.
        final View root = inflater.inflate(R.layout.layout_shift_requests_offered_shift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShiftRequestsOfferedShiftBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.conversationLayout;
            View conversationLayout = ViewBindings.findChildViewById(rootView, id);
            if (conversationLayout == null) {
                break missingId;
            }
            LayoutShiftRequestsConversationActivityBinding binding_conversationLayout = LayoutShiftRequestsConversationActivityBinding.bind(conversationLayout);

            id = R.id.messageLayout;
            View messageLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageLayout == null) {
                break missingId;
            }
            // LayoutShiftRequestsMessageBinding.bind throws for a missing messageImg, messageLabel
            // or messageText inside the include, before offeredShiftLabel or any later id is
            // looked up.
            LayoutShiftRequestsMessageBinding binding_messageLayout = LayoutShiftRequestsMessageBinding.bind(messageLayout);

            id = R.id.offeredShiftLabel;
            AppCompatTextView offeredShiftLabel = ViewBindings.findChildViewById(rootView, id);
            if (offeredShiftLabel == null) {
                break missingId;
            }

            id = R.id.shiftDetailsLayout;
            View shiftDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (shiftDetailsLayout == null) {
                break missingId;
            }
            LayoutShiftRequestsShiftDetailsBinding binding_shiftDetailsLayout = LayoutShiftRequestsShiftDetailsBinding.bind(shiftDetailsLayout);

            id = R.id.statusLayout;
            View statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }
            LayoutShiftRequestsStatusBinding binding_statusLayout = LayoutShiftRequestsStatusBinding.bind(statusLayout);

            // The cast requires the inflated root to be a LinearLayout; the four nested holders
            // and the label are all non-null at this point.
            return new LayoutShiftRequestsOfferedShiftBinding((LinearLayout) rootView, binding_conversationLayout,
                    binding_messageLayout, offeredShiftLabel, binding_shiftDetailsLayout, binding_statusLayout);
        }
        // Example: if both statusLayout and offeredShiftLabel are absent, the walk stops at
        // offeredShiftLabel, the third id, so only its name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
