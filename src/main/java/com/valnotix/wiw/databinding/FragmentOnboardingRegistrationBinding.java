/*
 * Holds the registration form: a NestedScrollView root with a LinearLayout container, three text
 * input layouts with their email, full-name and mobile-phone edit fields, a phone subheader, and a
 * Google sign-up row with its icon and texts. inflate loads the layout and passes the root to
 * bind. bind looks up the twelve children one by one in alphabetical ID order, nesting each check
 * inside the last, and throws naming the first missing one. Only when all are found does it build
 * the holder. Callers read the fields directly and place getRoot on screen.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valnotix.wiw.R;

public final class FragmentOnboardingRegistrationBinding implements ViewBinding {

    /**
     * The three EditText fields are the inner edit views, while the TextInputLayout fields below
     * are their wrappers; both kinds are looked up by separate IDs.
     */
    public final EditText registrationEmailEditText;

    public final EditText registrationFullNameEditText;

    public final ImageView googleIcon;

    /**
     * btnSignUpWithGoogle is a RelativeLayout, so the clickable Google row is a layout and not a
     * Button.
     */
    public final RelativeLayout btnSignUpWithGoogle;

    public final EditText registrationMobilePhoneEditText;

    public final TextView loginWithGoogleTextView;

    public final TextInputLayout emailInputLayout;

    public final TextInputLayout fullNameInputLayout;

    /**
     * Private and exposed only through getRoot, typed as the NestedScrollView the layout's root
     * must be.
     */
    private final NestedScrollView rootView;

    public final TextView orGoogleText;

    public final LinearLayout container;

    public final TextInputLayout phoneInputLayout;

    public final TextView phoneSubheader;

    /**
     * Parameters follow bind's alphabetical lookup order, not the field order above. Several share
     * a type, three TextInputLayouts, three TextViews and three EditTexts, so reordering them
     * compiles but binds each field to the wrong view; e.g. editText is the email field and
     * editText3 the mobile phone field.
     */
    private FragmentOnboardingRegistrationBinding(NestedScrollView nestedScrollView, RelativeLayout relativeLayout, LinearLayout linearLayout, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, ImageView imageView, TextView textView, TextView textView2, TextInputLayout textInputLayout3, TextView textView3, EditText editText, EditText editText2, EditText editText3) {
        this.rootView = nestedScrollView;
        this.btnSignUpWithGoogle = relativeLayout;
        this.container = linearLayout;
        this.emailInputLayout = textInputLayout;
        this.fullNameInputLayout = textInputLayout2;
        this.googleIcon = imageView;
        this.loginWithGoogleTextView = textView;
        this.orGoogleText = textView2;
        this.phoneInputLayout = textInputLayout3;
        this.phoneSubheader = textView3;
        this.registrationEmailEditText = editText;
        this.registrationFullNameEditText = editText2;
        this.registrationMobilePhoneEditText = editText3;
    }

    public static FragmentOnboardingRegistrationBinding bind(View view) {
        // i always holds the ID currently being searched, so the throw can name it. Example: if
        // the first seven lookups succeed but phoneInputLayout is missing, i is
        // R.id.phoneInputLayout at the throw and the last four IDs are never searched.
        int i = R.id.btnSignUpWithGoogle;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.btnSignUpWithGoogle);
        if (relativeLayout != null) {
            i = R.id.container;
            // container is typed as a LinearLayout; a view with this ID of another type throws
            // ClassCastException.
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
            if (linearLayout != null) {
                i = R.id.emailInputLayout;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.emailInputLayout);
                if (textInputLayout != null) {
                    i = R.id.fullNameInputLayout;
                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.fullNameInputLayout);
                    if (textInputLayout2 != null) {
                        i = R.id.googleIcon;
                        // googleIcon only needs to be an ImageView, so any subclass in the layout
                        // also passes the cast.
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.googleIcon);
                        if (imageView != null) {
                            i = R.id.loginWithGoogleTextView;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.loginWithGoogleTextView);
                            if (textView != null) {
                                i = R.id.orGoogleText;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.orGoogleText);
                                if (textView2 != null) {
                                    i = R.id.phoneInputLayout;
                                    TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.phoneInputLayout);
                                    if (textInputLayout3 != null) {
                                        i = R.id.phoneSubheader;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.phoneSubheader);
                                        if (textView3 != null) {
                                            i = R.id.registrationEmailEditText;
                                            // The edit fields are searched from the root, not from
                                            // inside their TextInputLayouts, so each needs its own
                                            // ID in the layout.
                                            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.registrationEmailEditText);
                                            if (editText != null) {
                                                i = R.id.registrationFullNameEditText;
                                                EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.registrationFullNameEditText);
                                                if (editText2 != null) {
                                                    i = R.id.registrationMobilePhoneEditText;
                                                    EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.registrationMobilePhoneEditText);
                                                    if (editText3 != null) {
                                                        // Reached only after all twelve lookups returned
                                                        // non-null views; the root must also be a
                                                        // NestedScrollView for this cast.
                                                        return new FragmentOnboardingRegistrationBinding((NestedScrollView) view, relativeLayout, linearLayout, textInputLayout, textInputLayout2, imageView, textView, textView2, textInputLayout3, textView3, editText, editText2, editText3);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control falls through to here from whichever check failed first, and the message gives
        // that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentOnboardingRegistrationBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the caller must add getRoot to a container itself.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        // Returns the same root passed to bind, typed as NestedScrollView so callers can scroll it
        // without a cast.
        return this.rootView;
    }

    public static FragmentOnboardingRegistrationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so inflate returns this layout's root rather than the parent;
        // viewGroup still supplies layout params. When z is true the root is added by hand, so
        // viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_onboarding_registration, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
