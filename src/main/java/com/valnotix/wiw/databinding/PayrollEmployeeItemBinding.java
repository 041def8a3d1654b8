/*
 * Gives typed access to the avatar image and name text of the payroll_employee_item layout, held
 * in a RelativeLayout root. The inflate methods build the layout and pass its root to bind. bind
 * finds the avatar and then the name, and stops with an exception naming the first id it cannot
 * find.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class PayrollEmployeeItemBinding implements ViewBinding {
    /**
     * Root of the layout and the value of getRoot(); it must be a RelativeLayout for the cast in
     * bind to succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * An AppCompatImageView rather than a plain ImageView, so the view with this id in the layout
     * must be of that type.
     */
    @NonNull
    public final AppCompatImageView payrollEmployeeAvatar;

    @NonNull
    public final TextView payrollEmployeeName;

    private PayrollEmployeeItemBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView payrollEmployeeAvatar,
            @NonNull TextView payrollEmployeeName) {
        this.rootView = rootView;
        this.payrollEmployeeAvatar = payrollEmployeeAvatar;
        this.payrollEmployeeName = payrollEmployeeName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayrollEmployeeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to inflate and attaches by hand, so that bind receives the layout's own root
     * and not the parent; a true attachToParent needs a non-null parent.
     */
    @NonNull
    public static PayrollEmployeeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payroll_employee_item, parent, false);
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
    public static PayrollEmployeeItemBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block and is reported by its id.
        int id;
        missingId: {
            id = R.id.payroll_employee_avatar;
            AppCompatImageView payrollEmployeeAvatar = ViewBindings.findChildViewById(rootView, id);
            if (payrollEmployeeAvatar == null) {
                break missingId;
            }

            id = R.id.payroll_employee_name;
            TextView payrollEmployeeName = ViewBindings.findChildViewById(rootView, id);
            if (payrollEmployeeName == null) {
                break missingId;
            }

            return new PayrollEmployeeItemBinding((RelativeLayout) rootView, payrollEmployeeAvatar,
                    payrollEmployeeName);
        }
        // id holds the lookup that failed; a missing name, for example, reports
        // com.valnotix.wiw:id/payroll_employee_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
