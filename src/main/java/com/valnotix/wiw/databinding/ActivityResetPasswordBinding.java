/*
 * Binds the views of the activity_reset_password layout to typed, final public fields. Either
 * inflate overload inflates the layout, optionally attaches it to a parent, and passes the root to
 * bind. bind looks up each required child by id beneath that root and hands them all to the
 * private constructor. The root is exposed a second time as resetPasswordRoot, and the toolbar as
 * a nested binding. A missing child makes bind throw a NullPointerException naming the first
 * missing id; otherwise the fields stay fixed once built.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnotix.wiw.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; the same object is also stored in resetPasswordRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cannotContainEmailCheck;

    @NonNull
    public final ConstraintLayout cannotContainEmailContainer;

    @NonNull
    public final TextInputEditText confirmPassword;

    @NonNull
    public final TextInputLayout confirmPasswordContainer;

    @NonNull
    public final TextView continueToSignIn;

    @NonNull
    public final ConstraintLayout continueToSignInContainer;

    @NonNull
    public final ConstraintLayout formContainer;

    @NonNull
    public final ImageView mustMatchCheck;

    @NonNull
    public final ConstraintLayout mustMatchContainer;

    @NonNull
    public final TextInputEditText newPassword;

    @NonNull
    public final TextInputLayout newPasswordContainer;

    /**
     * Not looked up by id: bind assigns the cast root here, so this field and getRoot always refer
     * to the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout resetPasswordRoot;

    @NonNull
    public final TextView success;

    @NonNull
    public final ConstraintLayout successContainer;

    @NonNull
    public final ImageView successImg;

    @NonNull
    public final TextView successfullyReset;

    @NonNull
    public final ImageView tenCharactersCheck;

    @NonNull
    public final ConstraintLayout tenCharactersContainer;

    /**
     * Binding of the nested toolbar layout rather than a View, built in bind from the view found
     * under the toolbar id.
     */
    @NonNull
    public final ToolbarDefaultBinding toolbar;

    /**
     * Private; bind calls it only after every lookup has succeeded, so it stores the references
     * without checks. Parameters are positional and several share a type (many ConstraintLayouts,
     * two TextInputEditTexts), so swapping neighbours in the call would compile yet bind the wrong
     * views.
     */
    private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cannotContainEmailCheck,
            @NonNull ConstraintLayout cannotContainEmailContainer,
            @NonNull TextInputEditText confirmPassword,
            @NonNull TextInputLayout confirmPasswordContainer, @NonNull TextView continueToSignIn,
            @NonNull ConstraintLayout continueToSignInContainer,
            @NonNull ConstraintLayout formContainer, @NonNull ImageView mustMatchCheck,
            @NonNull ConstraintLayout mustMatchContainer, @NonNull TextInputEditText newPassword,
            @NonNull TextInputLayout newPasswordContainer,
            @NonNull ConstraintLayout resetPasswordRoot, @NonNull TextView success,
            @NonNull ConstraintLayout successContainer, @NonNull ImageView successImg,
            @NonNull TextView successfullyReset, @NonNull ImageView tenCharactersCheck,
            @NonNull ConstraintLayout tenCharactersContainer,
            @NonNull ToolbarDefaultBinding toolbar) {
        this.rootView = rootView;
        this.cannotContainEmailCheck = cannotContainEmailCheck;
        this.cannotContainEmailContainer = cannotContainEmailContainer;
        this.confirmPassword = confirmPassword;
        this.confirmPasswordContainer = confirmPasswordContainer;
        this.continueToSignIn = continueToSignIn;
        this.continueToSignInContainer = continueToSignInContainer;
        this.formContainer = formContainer;
        this.mustMatchCheck = mustMatchCheck;
        this.mustMatchContainer = mustMatchContainer;
        this.newPassword = newPassword;
        this.newPasswordContainer = newPasswordContainer;
        this.resetPasswordRoot = resetPasswordRoot;
        this.success = success;
        this.successContainer = successContainer;
        this.successImg = successImg;
        this.successfullyReset = successfullyReset;
        this.tenCharactersCheck = tenCharactersCheck;
        this.tenCharactersContainer = tenCharactersContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root's layout_ attributes are not
        // turned into layout params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so it can build layout params for the root; attachToRoot stays
        // false so the returned view is the root itself, which bind requires, and attaching
        // happens below.
        View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
        // attachToParent true needs a non-null parent because addView is called on it; the root is
        // attached before bind, so if bind fails the root has already been added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the binding from a root already inflated from this layout. Children are found among
     * rootView's descendants in a fixed order, and the first missing one ends the block and is
     * reported. If rootView is not a ViewGroup, findChildViewById returns null and the first check
     * already fails.
     */
    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id, which is reported below.
        int id;
        missingId: {
            // Checks run in this order, so with both newPassword and success absent, newPassword
            // is the id reported because it is checked earlier.
            id = R.id.cannotContainEmailCheck;
            ImageView cannotContainEmailCheck = ViewBindings.findChildViewById(rootView, id);
            if (cannotContainEmailCheck == null) {
                break missingId;
            }

            id = R.id.cannotContainEmailContainer;
            ConstraintLayout cannotContainEmailContainer = ViewBindings.findChildViewById(rootView, id);
            if (cannotContainEmailContainer == null) {
                break missingId;
            }

            id = R.id.confirmPassword;
            // The declared variable sets the expected class; a view of another class under this id
            // raises a ClassCastException at assignment instead of taking the missing-view path.
            TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (confirmPassword == null) {
                break missingId;
            }

            id = R.id.confirmPasswordContainer;
            TextInputLayout confirmPasswordContainer = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordContainer == null) {
                break missingId;
            }

            id = R.id.continueToSignIn;
            TextView continueToSignIn = ViewBindings.findChildViewById(rootView, id);
            if (continueToSignIn == null) {
                break missingId;
            }

            id = R.id.continueToSignInContainer;
            ConstraintLayout continueToSignInContainer = ViewBindings.findChildViewById(rootView, id);
            if (continueToSignInContainer == null) {
                break missingId;
            }

            id = R.id.formContainer;
            ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
                break missingId;
            }

            id = R.id.mustMatchCheck;
            ImageView mustMatchCheck = ViewBindings.findChildViewById(rootView, id);
            if (mustMatchCheck == null) {
                break missingId;
            }

            id = R.id.mustMatchContainer;
            ConstraintLayout mustMatchContainer = ViewBindings.findChildViewById(rootView, id);
            if (mustMatchContainer == null) {
                break missingId;
            }

            id = R.id.newPassword;
            TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
            if (newPassword == null) {
                break missingId;
            }

            id = R.id.newPasswordContainer;
            TextInputLayout newPasswordContainer = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordContainer == null) {
                break missingId;
            }

            // No lookup and no null check: the root itself is used, so id is not updated here. The
            // cast makes a root that is not a ConstraintLayout fail with a ClassCastException at
            // this point, after the lookups above but before the rest.
            ConstraintLayout resetPasswordRoot = (ConstraintLayout) rootView;

            id = R.id.success;
            TextView success = ViewBindings.findChildViewById(rootView, id);
            if (success == null) {
                break missingId;
            }

            id = R.id.successContainer;
            ConstraintLayout successContainer = ViewBindings.findChildViewById(rootView, id);
            if (successContainer == null) {
                break missingId;
            }

            id = R.id.successImg;
            ImageView successImg = ViewBindings.findChildViewById(rootView, id);
            if (successImg == null) {
                break missingId;
            }

            id = R.id.successfullyReset;
            TextView successfullyReset = ViewBindings.findChildViewById(rootView, id);
            if (successfullyReset == null) {
                break missingId;
            }

            id = R.id.tenCharactersCheck;
            ImageView tenCharactersCheck = ViewBindings.findChildViewById(rootView, id);
            if (tenCharactersCheck == null) {
                break missingId;
            }

            id = R.id.tenCharactersContainer;
            ConstraintLayout tenCharactersContainer = ViewBindings.findChildViewById(rootView, id);
            if (tenCharactersContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Fetched as a plain View since only the included layout's root is needed;
            // ToolbarDefaultBinding.bind resolves its own children.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested bind is the last step before the instance is built, so it runs only after
            // every other child was found.
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            // Reached only when every lookup succeeded; rootView is cast again here, and
            // resetPasswordRoot is that same object.
            return new ActivityResetPasswordBinding((ConstraintLayout) rootView,
                    cannotContainEmailCheck, cannotContainEmailContainer, confirmPassword,
                    confirmPasswordContainer, continueToSignIn, continueToSignInContainer,
                    formContainer, mustMatchCheck, mustMatchContainer, newPassword,
                    newPasswordContainer, resetPasswordRoot, success, successContainer, successImg,
                    successfullyReset, tenCharactersCheck, tenCharactersContainer, binding_toolbar);
        }
        // Reached only through a break, when id holds the first missing child's id;
        // getResourceName renders it as package:id/entry for the message, and the failure is a
        // thrown NullPointerException, never a null return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
