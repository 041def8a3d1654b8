/*
 * Binds the chat upgrade layout, whose LinearLayout root holds an upgrade Button and an ImageView.
 * inflate builds the tree and bind checks both children, throwing with the missing one's resource
 * name or else constructing the binding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentChatUpgradeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button workchatUpgradeButton;
    public final ImageView workchatUpgradeImageView;

    /**
     * Private; only bind constructs it, once both children are found.
     */
    private FragmentChatUpgradeBinding(LinearLayout linearLayout, Button button, ImageView imageView) {
        this.rootView = linearLayout;
        this.workchatUpgradeButton = button;
        this.workchatUpgradeImageView = imageView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentChatUpgradeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Requires a non-null viewGroup when z is true; the view is added after inflation.
     */
    public static FragmentChatUpgradeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_chat_upgrade, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentChatUpgradeBinding bind(View view) {
        // i starts at the button's id and moves to the image's id only after the button is found,
        // so the error names whichever came first missing.
        int i = R.id.workchat_upgrade_button;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.workchat_upgrade_button);
        if (button != null) {
            i = R.id.workchat_upgrade_image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.workchat_upgrade_image_view);
            if (imageView != null) {
                // The root must be a LinearLayout, or this cast throws.
                return new FragmentChatUpgradeBinding((LinearLayout) view, button, imageView);
            }
        }
        // Throws with the resource name of i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
