/*
 * Gives typed access to the two text rows of the payroll_detail_list_item layout, held in a
 * ConstraintLayout root. The inflate methods build the layout and pass its root to bind. bind
 * finds row1Text and then row2Text and builds the binding only when both exist.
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

public final class PayrollDetailListItemBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts to ConstraintLayout, so another root type throws
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView row1Text;

    @NonNull
    public final AppCompatTextView row2Text;

    private PayrollDetailListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView row1Text, @NonNull AppCompatTextView row2Text) {
        this.rootView = rootView;
        this.row1Text = row1Text;
        this.row2Text = row2Text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayrollDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayrollDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payroll_detail_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming row1Text or row2Text, whichever is found missing first.
     */
    @NonNull
    public static PayrollDetailListItemBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block and is reported by its id.
        int id;
        missingId: {
            // These ids are camel case, so they must match the layout's ids exactly as written.
            id = R.id.row1Text;
            AppCompatTextView row1Text = ViewBindings.findChildViewById(rootView, id);
            if (row1Text == null) {
                break missingId;
            }

            id = R.id.row2Text;
            AppCompatTextView row2Text = ViewBindings.findChildViewById(rootView, id);
            if (row2Text == null) {
                break missingId;
            }

            return new PayrollDetailListItemBinding((ConstraintLayout) rootView, row1Text, row2Text);
        }
        // Reports only the id held when the block was left; if both rows are missing, just
        // row1Text is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
