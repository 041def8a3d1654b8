/*
 * Gives typed access to a message block made of an image, a label text and a message text. inflate
 * produces the view tree, and bind resolves the three children by id in the order image, label,
 * text. The first one absent stops the lookup, and its resource name goes into a
 * NullPointerException. LayoutShiftRequestsOfferedShiftBinding calls bind here with the root of
 * its included message layout.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftRequestsMessageBinding implements ViewBinding {
    /**
     * Private; getRoot is the only way out and returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView messageImg;

    @NonNull
    public final AppCompatTextView messageLabel;

    @NonNull
    public final AppCompatTextView messageText;

    private LayoutShiftRequestsMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView messageImg,
                                              @NonNull AppCompatTextView messageLabel,
                                              @NonNull AppCompatTextView messageText) {
        this.rootView = rootView;
        this.messageImg = messageImg;
        this.messageLabel = messageLabel;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShiftRequestsMessageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShiftRequestsMessageBinding inflate(@NonNull final LayoutInflater inflater,
                                                            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // With a parent given, the parent supplies layout params during inflation even though the
        // root is not attached to it yet.
        final View root = inflater.inflate(R.layout.layout_shift_requests_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShiftRequestsMessageBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the id of the view that failed is still readable
        // after a break.
        int id;
        missingId: {
            id = R.id.messageImg;
            ImageView messageImg = ViewBindings.findChildViewById(rootView, id);
            if (messageImg == null) {
                break missingId;
            }

            id = R.id.messageLabel;
            AppCompatTextView messageLabel = ViewBindings.findChildViewById(rootView, id);
            if (messageLabel == null) {
                break missingId;
            }

            id = R.id.messageText;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new LayoutShiftRequestsMessageBinding((ConstraintLayout) rootView, messageImg, messageLabel,
                    messageText);
        }
        // Example: a layout lacking only messageText passes the first two checks, breaks with id
        // set to R.id.messageText, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
