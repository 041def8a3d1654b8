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
 * Binding for R.layout.toolbar_transparent. The root is the Toolbar itself and no child views are
 * bound.
 */
public final class ToolbarTransparentBinding implements ViewBinding {
    private final Toolbar rootView;

    private ToolbarTransparentBinding(@NonNull Toolbar rootView) {
        this.rootView = rootView;
    }

    @Override
    public @NonNull Toolbar getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     */
    public static @NonNull ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     *
     * @param parent The parent view the inflated view may be attached to
     * @param attachToParent Whether to immediately include the inflated view in the hierarchy
     */
    public static @NonNull ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so parent only supplies layout params. Attaching happens below, and
        // attachToParent true with a null parent throws.
        @NonNull View root = inflater.inflate(R.layout.toolbar_transparent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a new view hierarchy from the existing layout resource file.
     */
    public static @NonNull ToolbarTransparentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        return new ToolbarTransparentBinding((Toolbar) rootView);
    }
}
