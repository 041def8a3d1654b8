/*
 * Wraps list_item_site_legacy, a LinearLayout row with a site ImageView and two FontTextView
 * texts. inflate creates the tree and calls bind. bind finds the image and the two texts in that
 * order and throws on the first missing one, so the constructor receives only non-null views.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.FontTextView;

public final class ListItemSiteLegacyBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageviewSite;

    @NonNull
    public final FontTextView siteDetails;

    @NonNull
    public final FontTextView siteName;

    /**
     * Private; the details and name arguments share a type, so their order here and in the bind
     * call must match.
     */
    private ListItemSiteLegacyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageviewSite,
                                      @NonNull FontTextView siteDetails, @NonNull FontTextView siteName) {
        this.rootView = rootView;
        this.imageviewSite = imageviewSite;
        this.siteDetails = siteDetails;
        this.siteName = siteName;
    }

    @NonNull
    public View getRoot() {
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ListItemSiteLegacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is detached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSiteLegacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing parent supplies layout params for the root, while false leaves attaching to the
        // addView call below; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_site_legacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSiteLegacyBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.imageview_site;
            ImageView imageviewSite = rootView.findViewById(id);
            if (imageviewSite == null) {
                break missingId;
            }

            // The generic findViewById result is cast to FontTextView on assignment, so a view
            // with this ID of another class throws ClassCastException before the null check.
            id = R.id.site_details;
            FontTextView siteDetails = rootView.findViewById(id);
            if (siteDetails == null) {
                break missingId;
            }

            id = R.id.site_name;
            FontTextView siteName = rootView.findViewById(id);
            if (siteName == null) {
                break missingId;
            }

            return new ListItemSiteLegacyBinding((LinearLayout) rootView, imageviewSite, siteDetails, siteName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
