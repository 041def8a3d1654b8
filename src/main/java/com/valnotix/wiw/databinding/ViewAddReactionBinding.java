package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

/**
 * Binding for R.layout.view_add_reaction. Only the LinearLayout root is exposed.
 */
public final class ViewAddReactionBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ViewAddReactionBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     */
    public static @NonNull ViewAddReactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     *
     * @param parent The parent view the inflated view may be attached to
     * @param attachToParent Whether to immediately include the inflated view in the hierarchy
     */
    public static @NonNull ViewAddReactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so parent gives layout params only. addView below is the sole attach,
        // and it needs a non-null parent.
        @NonNull View root = inflater.inflate(R.layout.view_add_reaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a new view hierarchy from the existing layout resource file.
     */
    public static @NonNull ViewAddReactionBinding bind(@NonNull View rootView) {
        // Checked explicitly because no child lookup would otherwise touch rootView first.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new ViewAddReactionBinding((LinearLayout) rootView);
    }
}
