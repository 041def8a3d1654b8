/*
 * Wraps list_item_pending_user, a RelativeLayout row with approve and deny buttons and a user name
 * TextView. inflate inflates the layout, optionally adds it to a parent and passes the root to
 * bind. bind resolves the three children by ID and returns a binding only when every one is
 * present, so callers can use the fields without null checks.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.valnotix.wiw.R;

public final class ListItemPendingUserBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The approve and deny buttons have the same type, so the constructor's argument order must
     * match this field order; swapping them would still compile.
     */
    @NonNull
    public final AppCompatButton buttonApproveUser;

    @NonNull
    public final AppCompatButton buttonDenyUser;

    @NonNull
    public final TextView textviewWorkplaceUserName;

    private ListItemPendingUserBinding(@NonNull RelativeLayout rootView,
                                       @NonNull AppCompatButton buttonApproveUser,
                                       @NonNull AppCompatButton buttonDenyUser,
                                       @NonNull TextView textviewWorkplaceUserName) {
        this.rootView = rootView;
        this.buttonApproveUser = buttonApproveUser;
        this.buttonDenyUser = buttonDenyUser;
        this.textviewWorkplaceUserName = textviewWorkplaceUserName;
    }

    @NonNull
    public View getRoot() {
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the row is detached and gets no parent-derived layout params.
     */
    @NonNull
    public static ListItemPendingUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemPendingUserBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies layout params for the root, while false leaves attaching to the
        // addView call below; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_pending_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemPendingUserBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.button_approve_user;
            AppCompatButton buttonApproveUser = rootView.findViewById(id);
            if (buttonApproveUser == null) {
                break missingId;
            }

            id = R.id.button_deny_user;
            AppCompatButton buttonDenyUser = rootView.findViewById(id);
            if (buttonDenyUser == null) {
                break missingId;
            }

            id = R.id.textview_workplace_user_name;
            TextView textviewWorkplaceUserName = rootView.findViewById(id);
            if (textviewWorkplaceUserName == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // RelativeLayout; this runs only after all three children are found.
            return new ListItemPendingUserBinding((RelativeLayout) rootView, buttonApproveUser, buttonDenyUser,
                    textviewWorkplaceUserName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
