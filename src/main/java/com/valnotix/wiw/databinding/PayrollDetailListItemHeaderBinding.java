/*
 * Gives typed access to the date and hours text views of the payroll_detail_list_item_header
 * layout, held in a ConstraintLayout root. The inflate methods build the layout and pass its root
 * to bind. bind finds dateText and then hoursText and builds the binding only when both exist.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class PayrollDetailListItemHeaderBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts to ConstraintLayout, so another root type throws
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView hoursText;

    private PayrollDetailListItemHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView hoursText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.hoursText = hoursText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root has no container to build layout
     * params from yet.
     */
    @NonNull
    public static PayrollDetailListItemHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayrollDetailListItemHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand afterwards so that inflate returns the header's own root for
        // bind; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.payroll_detail_list_item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up dateText first and hoursText second; a failure on the first means the second is
     * never checked.
     */
    @NonNull
    public static PayrollDetailListItemHeaderBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block and is reported by its id.
        int id;
        missingId: {
            id = R.id.dateText;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.hoursText;
            AppCompatTextView hoursText = ViewBindings.findChildViewById(rootView, id);
            if (hoursText == null) {
                break missingId;
            }

            return new PayrollDetailListItemHeaderBinding((ConstraintLayout) rootView, dateText,
                    hoursText);
        }
        // Resolves the failed id back to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
