/*
 * Wraps the SMS-setup layout, a LinearLayout root holding a header text, an icon and a phone edit
 * field, and exposes those children as final fields. Either inflate overload loads the layout and
 * passes the new root to bind. bind finds each child by ID and builds the holder, and getRoot
 * returns the LinearLayout for the caller to place on screen.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentMfaSmsSetupBinding implements ViewBinding {

    public final AppCompatEditText phoneText;

    public final AppCompatTextView phoneHeader;

    private final LinearLayout rootView;

    public final AppCompatImageView phoneIcon;

    /**
     * Private, so every instance comes from bind, which has already checked that no argument is
     * null.
     */
    private FragmentMfaSmsSetupBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatEditText appCompatEditText) {
        this.rootView = linearLayout;
        this.phoneHeader = appCompatTextView;
        this.phoneIcon = appCompatImageView;
        this.phoneText = appCompatEditText;
    }

    public static FragmentMfaSmsSetupBinding bind(View view) {
        // i always holds the ID being searched, so a failed lookup names that view; e.g. header
        // found but icon missing leaves i at R.id.phoneIcon, and the edit field is never searched.
        int i = R.id.phoneHeader;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.phoneHeader);
        if (appCompatTextView != null) {
            i = R.id.phoneIcon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.phoneIcon);
            if (appCompatImageView != null) {
                i = R.id.phoneText;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.phoneText);
                if (appCompatEditText != null) {
                    // The cast requires view to be the layout's LinearLayout root; any other view
                    // type throws ClassCastException.
                    return new FragmentMfaSmsSetupBinding((LinearLayout) view, appCompatTextView, appCompatImageView, appCompatEditText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMfaSmsSetupBinding inflate(LayoutInflater layoutInflater) {
        // With no parent the inflated root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentMfaSmsSetupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so inflate returns the layout root rather than the parent, which
        // bind needs; when z is true the root is added by hand and viewGroup must then be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_mfa_sms_setup, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
