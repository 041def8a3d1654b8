package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

/**
 * Binding for R.layout.toolbar_default. The root is itself the Toolbar, so there are no child view
 * fields to look up.
 */
public final class ToolbarDefaultBinding implements ViewBinding {
    private final Toolbar rootView;

    private ToolbarDefaultBinding(@NonNull Toolbar rootView) {
        this.rootView = rootView;
    }

    @Override
    public @NonNull Toolbar getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     */
    public static @NonNull ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     *
     * @param parent The parent view the inflated view may be attached to
     * @param attachToParent Whether to immediately include the inflated view in the hierarchy
     */
    public static @NonNull ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets parent supply layout params without adding the view.
        // Attaching is done by hand below, so attachToParent true with a null parent throws.
        @NonNull View root = inflater.inflate(R.layout.toolbar_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a new view hierarchy from the existing layout resource file.
     */
    public static @NonNull ToolbarDefaultBinding bind(@NonNull View rootView) {
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a Toolbar.
        return new ToolbarDefaultBinding((Toolbar) rootView);
    }
}
