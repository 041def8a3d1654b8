/*
 * Binds the SMS-verification layout: a header, an icon and a code edit field under a LinearLayout
 * root. The ID names match the authentication-code holder, but this one loads
 * fragment_mfa_verify_sms and checks for no paste button. inflate loads the layout, bind finds the
 * three children, and getRoot hands the root back to the caller.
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

public final class FragmentMfaVerifySmsBinding implements ViewBinding {

    public final AppCompatEditText codeText;

    public final AppCompatTextView codeHeader;

    private final LinearLayout rootView;

    public final AppCompatImageView codeIcon;

    /**
     * Only bind calls this, after every child lookup has succeeded.
     */
    private FragmentMfaVerifySmsBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatEditText appCompatEditText) {
        this.rootView = linearLayout;
        this.codeHeader = appCompatTextView;
        this.codeIcon = appCompatImageView;
        this.codeText = appCompatEditText;
    }

    public static FragmentMfaVerifySmsBinding bind(View view) {
        // i names the view being searched, so the exception points at the first gap; e.g.
        // codeHeader and codeIcon found but codeText missing leaves i at R.id.codeText.
        int i = R.id.codeHeader;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.codeHeader);
        if (appCompatTextView != null) {
            i = R.id.codeIcon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.codeIcon);
            if (appCompatImageView != null) {
                i = R.id.codeText;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.codeText);
                if (appCompatEditText != null) {
                    // The root must be a LinearLayout; any other type throws ClassCastException
                    // here.
                    return new FragmentMfaVerifySmsBinding((LinearLayout) view, appCompatTextView, appCompatImageView, appCompatEditText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMfaVerifySmsBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so nothing is attached and the caller places the root.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentMfaVerifySmsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The root is added to viewGroup by hand rather than through attachToRoot, so bind gets
        // the root and not the parent; z true requires viewGroup non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_mfa_verify_sms, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
