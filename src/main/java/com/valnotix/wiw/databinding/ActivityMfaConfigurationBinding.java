/*
 * Binds the activity_mfa_configuration layout, whose root is a LinearLayout holding four text
 * views, used as the change, disable and reset-codes buttons and an MFA type label, plus an
 * included toolbar. inflate creates the tree without attaching it through the inflater and then
 * delegates to bind. bind resolves every required view in a fixed order and stops at the first one
 * it cannot find. Fields are final and are set once, in the private constructor that only bind
 * reaches.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityMfaConfigurationBinding implements ViewBinding {
    /**
     * Refers to the same LinearLayout as rootMfaConfiguration; getRoot returns it for use as the
     * content view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView changeMfaBtn;

    @NonNull
    public final TextView disableMfaBtn;

    @NonNull
    public final TextView mfaTypeCopy;

    @NonNull
    public final TextView resetCodesBtn;

    @NonNull
    public final LinearLayout rootMfaConfiguration;

    /**
     * Holds the child binding for the included toolbar, so callers reach toolbar views through
     * this object rather than through plain finds.
     */
    @NonNull
    public final ToolbarDefaultBinding toolbar;

    private ActivityMfaConfigurationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView changeMfaBtn, @NonNull TextView disableMfaBtn,
            @NonNull TextView mfaTypeCopy, @NonNull TextView resetCodesBtn,
            @NonNull LinearLayout rootMfaConfiguration, @NonNull ToolbarDefaultBinding toolbar) {
        this.rootView = rootView;
        this.changeMfaBtn = changeMfaBtn;
        this.disableMfaBtn = disableMfaBtn;
        this.mfaTypeCopy = mfaTypeCopy;
        this.resetCodesBtn = resetCodesBtn;
        this.rootMfaConfiguration = rootMfaConfiguration;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMfaConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMfaConfigurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params that fit it, while false keeps the
        // root detached until addView below. A null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_mfa_configuration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMfaConfigurationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in declaration order, so when several views are absent only the first
            // one, changeMfaBtn here, is reported.
            id = R.id.changeMfaBtn;
            TextView changeMfaBtn = ViewBindings.findChildViewById(rootView, id);
            if (changeMfaBtn == null) {
                break missingId;
            }
            id = R.id.disableMfaBtn;
            TextView disableMfaBtn = ViewBindings.findChildViewById(rootView, id);
            if (disableMfaBtn == null) {
                break missingId;
            }
            id = R.id.mfaTypeCopy;
            TextView mfaTypeCopy = ViewBindings.findChildViewById(rootView, id);
            if (mfaTypeCopy == null) {
                break missingId;
            }
            id = R.id.resetCodesBtn;
            TextView resetCodesBtn = ViewBindings.findChildViewById(rootView, id);
            if (resetCodesBtn == null) {
                break missingId;
            }
            // This cast needs no lookup because the layout root itself is the view with this id. A
            // root of any other class throws ClassCastException.
            LinearLayout rootMfaConfiguration = (LinearLayout) rootView;

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            return new ActivityMfaConfigurationBinding((LinearLayout) rootView, changeMfaBtn,
                    disableMfaBtn, mfaTypeCopy, resetCodesBtn, rootMfaConfiguration,
                    binding_toolbar);
        }
        // getResourceName turns the numeric id into a name of the form package:id/entry, for
        // example ending in id/resetCodesBtn when only that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
