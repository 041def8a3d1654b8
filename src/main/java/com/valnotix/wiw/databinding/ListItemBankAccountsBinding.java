/*
 * Collects the row views of list_item_bank_accounts into one binding: account type text,
 * institution name and number text, split amount text and an alert icon, inside a RelativeLayout.
 * inflate creates the row from the layout and passes it to bind. bind checks each child in turn
 * and either returns the binding or throws naming the first absent id. Callers update the row
 * through these final fields, which stay tied to the view they were bound from.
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

public final class ListItemBankAccountsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView accountType;

    @NonNull
    public final ImageView alertIcon;

    @NonNull
    public final TextView institutionNameAndNumber;

    @NonNull
    public final TextView splitAmount;

    /**
     * Private, so every instance comes from bind and holds only views it has checked are present.
     */
    private ListItemBankAccountsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView accountType, @NonNull ImageView alertIcon,
            @NonNull TextView institutionNameAndNumber, @NonNull TextView splitAmount) {
        this.rootView = rootView;
        this.accountType = accountType;
        this.alertIcon = alertIcon;
        this.institutionNameAndNumber = institutionNameAndNumber;
        this.splitAmount = splitAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBankAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBankAccountsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view afterwards keeps the return value the row itself,
        // whatever attachToParent is.
        View root = inflater.inflate(R.layout.list_item_bank_accounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBankAccountsBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so it is still in scope at the throw, holding
        // the id whose lookup failed.
        int id;
        missingId: {
            id = R.id.accountType;
            TextView accountType = ViewBindings.findChildViewById(rootView, id);
            if (accountType == null) {
                break missingId;
            }

            id = R.id.alertIcon;
            ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
            if (alertIcon == null) {
                break missingId;
            }

            id = R.id.institutionNameAndNumber;
            TextView institutionNameAndNumber = ViewBindings.findChildViewById(rootView, id);
            if (institutionNameAndNumber == null) {
                break missingId;
            }

            id = R.id.splitAmount;
            TextView splitAmount = ViewBindings.findChildViewById(rootView, id);
            if (splitAmount == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; another type throws ClassCastException instead of
            // the missing view error.
            return new ListItemBankAccountsBinding((RelativeLayout) rootView, accountType, alertIcon, institutionNameAndNumber, splitAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
