/*
 * Wraps list_item_working_today, a RelativeLayout row with an avatar, a name, and a punch state
 * icon and text. inflate builds the tree and defers to bind. bind looks up the four children in
 * order and throws on the first missing one, so only a full set reaches the constructor.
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

import com.valnotix.wiw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemWorkingTodayBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as CircleImageView from the de.hdodenhof library, so the layout must declare that
     * class for the typed lookup in bind to succeed.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView punchStateIcon;

    @NonNull
    public final TextView punchStateText;

    private ListItemWorkingTodayBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatar,
                                        @NonNull TextView name, @NonNull ImageView punchStateIcon,
                                        @NonNull TextView punchStateText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.name = name;
        this.punchStateIcon = punchStateIcon;
        this.punchStateText = punchStateText;
    }

    @NonNull
    public View getRoot() {
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ListItemWorkingTodayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is detached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemWorkingTodayBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies layout params for the root, while false leaves attaching to the
        // addView call below; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_working_today, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemWorkingTodayBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // If punch_state_icon is absent, avatar and name have already been found, id now holds
            // punch_state_icon, and the break sends that ID to the exception message.
            id = R.id.punch_state_icon;
            ImageView punchStateIcon = rootView.findViewById(id);
            if (punchStateIcon == null) {
                break missingId;
            }

            id = R.id.punch_state_text;
            TextView punchStateText = rootView.findViewById(id);
            if (punchStateText == null) {
                break missingId;
            }

            return new ListItemWorkingTodayBinding((RelativeLayout) rootView, avatar, name, punchStateIcon,
                    punchStateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
