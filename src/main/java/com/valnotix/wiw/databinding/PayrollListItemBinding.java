/*
 * Gives typed access to the views of the payroll_list_item layout: a range text view and a status
 * image inside a FrameLayout root that is also exposed as payrollListItem. The inflate methods
 * build the layout and pass its root to bind. bind casts the root first, then finds the range text
 * and the status image, and builds the binding only when both exist.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class PayrollListItemBinding implements ViewBinding {
    /**
     * Root of the layout; it is the same object as payrollListItem.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the root itself, not to a child, so it and getRoot() return the same object.
     */
    @NonNull
    public final FrameLayout payrollListItem;

    @NonNull
    public final TextView textPayrollRange;

    @NonNull
    public final ImageView viewPayrollStatus;

    private PayrollListItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout payrollListItem, @NonNull TextView textPayrollRange,
            @NonNull ImageView viewPayrollStatus) {
        this.rootView = rootView;
        this.payrollListItem = payrollListItem;
        this.textPayrollRange = textPayrollRange;
        this.viewPayrollStatus = viewPayrollStatus;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayrollListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayrollListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payroll_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayrollListItemBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block and is reported by its id.
        int id;
        missingId: {
            // The cast comes before any id is assigned, and nothing can break out before the first
            // lookup sets id; a wrong root type fails here with ClassCastException instead of the
            // missing-view message.
            FrameLayout payrollListItem = (FrameLayout) rootView;

            // Only text_payroll_range and view_payroll_status are searched for, so only these ids
            // can appear in the missing-view exception.
            id = R.id.text_payroll_range;
            TextView textPayrollRange = ViewBindings.findChildViewById(rootView, id);
            if (textPayrollRange == null) {
                break missingId;
            }

            id = R.id.view_payroll_status;
            ImageView viewPayrollStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewPayrollStatus == null) {
                break missingId;
            }

            // The root is passed twice, once as the root and once as payrollListItem, so both
            // fields hold the same FrameLayout.
            return new PayrollListItemBinding((FrameLayout) rootView, payrollListItem, textPayrollRange,
                    viewPayrollStatus);
        }
        // Reached only from one of the two lookups, so id always holds one of those two ids here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
