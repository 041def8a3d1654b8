/*
 * Binds the app bar layout, whose root view is itself a Toolbar, and exposes that Toolbar along
 * with a required LinearLayout container found inside it.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class AppbarBinding implements ViewBinding {
    public final Toolbar appBar;
    /**
     * rootView and appBar refer to the same Toolbar instance, because bind passes the root for
     * both.
     */
    private final Toolbar rootView;
    public final LinearLayout toolbarContainer;

    private AppbarBinding(Toolbar rootView, Toolbar appBar, LinearLayout toolbarContainer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    public Toolbar getRoot() {
        return this.rootView;
    }

    public static AppbarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AppbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.appbar, viewGroup, false);
        if (z) {
            // Attachment happens only here, so z set to true with a null viewGroup throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AppbarBinding bind(View view) {
        // The root is cast straight to Toolbar without a lookup, so a layout with another root
        // type fails here with ClassCastException.
        Toolbar toolbar = (Toolbar) view;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.toolbar_container);
        if (linearLayout != null) {
            return new AppbarBinding(toolbar, toolbar, linearLayout);
        }
        // With a single required child there is no ID variable; the message names
        // toolbar_container directly.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toolbar_container)));
    }
}
