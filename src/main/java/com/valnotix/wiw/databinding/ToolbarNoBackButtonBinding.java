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
 * Binding for R.layout.toolbar_no_back_button. The root Toolbar is also exposed through the public
 * toolbar field.
 */
public final class ToolbarNoBackButtonBinding implements ViewBinding {
    private final Toolbar rootView;

    /**
     * Same object as getRoot(), not a separate child view.
     */
    public final Toolbar toolbar;

    private ToolbarNoBackButtonBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull Toolbar getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     */
    public static @NonNull ToolbarNoBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     *
     * @param parent The parent view the inflated view may be attached to
     * @param attachToParent Whether to immediately include the inflated view in the hierarchy
     */
    public static @NonNull ToolbarNoBackButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets parent supply layout params only. A true attachToParent
        // needs a non-null parent, or addView throws.
        @NonNull View root = inflater.inflate(R.layout.toolbar_no_back_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a new view hierarchy from the existing layout resource file.
     */
    public static @NonNull ToolbarNoBackButtonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // The root doubles as the toolbar, so no child lookup is done. A root that is not a
        // Toolbar throws ClassCastException here.
        Toolbar toolbar = (Toolbar) rootView;

        return new ToolbarNoBackButtonBinding((Toolbar) rootView, toolbar);
    }
}
