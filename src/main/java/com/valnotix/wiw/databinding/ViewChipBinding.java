package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * Binding for R.layout.view_chip: a RelativeLayout root with a single required chipText child.
 */
public final class ViewChipBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatTextView chipText;

    private ViewChipBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView chipText) {
        this.rootView = rootView;
        this.chipText = chipText;
    }

    @Override
    public @NonNull RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     */
    public static @NonNull ViewChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     *
     * @param parent The parent view the inflated view may be attached to
     * @param attachToParent Whether to immediately include the inflated view in the hierarchy
     */
    public static @NonNull ViewChipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so parent only supplies layout params. attachToParent true with a null
        // parent throws at addView.
        @NonNull View root = inflater.inflate(R.layout.view_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a new view hierarchy from the existing layout resource file.
     */
    public static @NonNull ViewChipBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, a break here always means chipText was not found under the root.
        missingId: {
            id = R.id.chipText;
            // Typed as AppCompatTextView, so a plain TextView with this ID fails at this
            // assignment rather than reaching the missing-ID message.
            AppCompatTextView chipText = ViewBindings.findChildViewById(rootView, id);
            if (chipText == null) {
                break missingId;
            }

            // The root is cast only after chipText is found. A non-RelativeLayout root throws
            // ClassCastException.
            return new ViewChipBinding((RelativeLayout) rootView, chipText);
        }
        // getResourceName throws Resources.NotFoundException for an ID unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
