/*
 * Holds the views of the authentication-code screen: a header, an icon, a code edit field and a
 * paste button shown as a plain TextView, all under a LinearLayout root. Callers inflate, or bind
 * an existing root, then read the fields and pass getRoot to the screen. bind checks the four
 * children in a fixed order and stops at the first one missing, so a built holder always has every
 * field set.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentMfaVerifyAuthenticationCodeBinding implements ViewBinding {

    public final AppCompatEditText codeText;

    public final AppCompatTextView codeHeader;

    private final LinearLayout rootView;

    public final AppCompatImageView codeIcon;

    public final TextView pasteCodeBtn;

    /**
     * Arguments follow the order bind searches the IDs, alphabetical by name, not the field order
     * above.
     */
    private FragmentMfaVerifyAuthenticationCodeBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatEditText appCompatEditText, TextView textView) {
        this.rootView = linearLayout;
        this.codeHeader = appCompatTextView;
        this.codeIcon = appCompatImageView;
        this.codeText = appCompatEditText;
        this.pasteCodeBtn = textView;
    }

    public static FragmentMfaVerifyAuthenticationCodeBinding bind(View view) {
        // i tracks the ID being searched; e.g. if codeText is absent, i is R.id.codeText at the
        // throw and pasteCodeBtn is never looked up.
        int i = R.id.codeHeader;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.codeHeader);
        if (appCompatTextView != null) {
            i = R.id.codeIcon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.codeIcon);
            if (appCompatImageView != null) {
                i = R.id.codeText;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.codeText);
                if (appCompatEditText != null) {
                    i = R.id.pasteCodeBtn;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.pasteCodeBtn);
                    if (textView2 != null) {
                        // Reached only after all four lookups returned views; the root itself must
                        // be a LinearLayout or the cast fails.
                        return new FragmentMfaVerifyAuthenticationCodeBinding((LinearLayout) view, appCompatTextView, appCompatImageView, appCompatEditText, textView2);
                    }
                }
            }
        }
        // The message gives the resource name of the first missing ID, not all of them.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMfaVerifyAuthenticationCodeBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with no parent and no attach, so the caller must add getRoot to a container
        // itself.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentMfaVerifyAuthenticationCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot true would return the parent instead of the root, so the
        // root is attached separately; z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_mfa_verify_authentication_code, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
