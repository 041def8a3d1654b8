/*
 * Gives typed access to the payroll list layout: a RecyclerView, a SwipeRefreshLayout and the root
 * LinearLayout. inflate builds the tree from R.layout.activity_payroll_list and hands the root to
 * bind. bind finds the two children by id, casts the root and builds the instance through the
 * private constructor. A missing child ends in a NullPointerException that names its id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class ActivityPayrollListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerPayrollList;
    /**
     * The same object as rootView, set by cast rather than by lookup.
     */
    @NonNull
    public final LinearLayout rootPayroll;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ActivityPayrollListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerPayrollList, @NonNull LinearLayout rootPayroll,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerPayrollList = recyclerPayrollList;
        this.rootPayroll = rootPayroll;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayrollListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayrollListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done below, so the returned view is
        // the layout root and not the parent.
        View root = inflater.inflate(R.layout.activity_payroll_list, parent, false);
        // Needs a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayrollListBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break the message names the view that was
        // missing.
        int id;
        // The labelled block is left early on the first null lookup; the return inside it is
        // reached only when both views exist.
        missingId: {
            id = R.id.recyclerPayrollList;
            RecyclerView recyclerPayrollList = rootView.findViewById(id);
            if (recyclerPayrollList == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, before the refresh
            // view is checked. That case therefore never gives the missing-view message.
            LinearLayout rootPayroll = (LinearLayout) rootView;

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            return new ActivityPayrollListBinding((LinearLayout) rootView, recyclerPayrollList,
                    rootPayroll, swipeRefreshLayout);
        }
        // Only reached after a break. For example, a layout without the refresh view gives
        // "Missing required view with ID: com.valnotix.wiw:id/swipe_refresh_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
