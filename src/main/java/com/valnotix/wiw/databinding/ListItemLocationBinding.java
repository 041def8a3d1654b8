/*
 * Wraps list_item_location, a LinearLayout row with two FontTextView texts and a map icon. The
 * inflate overloads create the view tree and call bind. bind looks each child up by ID in order
 * and builds the binding only when all three exist; otherwise it throws a NullPointerException
 * naming the absent ID.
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

public final class ListItemLocationBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView locationDetails;

    @NonNull
    public final FontTextView locationName;

    @NonNull
    public final ImageView mapIcon;

    private ListItemLocationBinding(@NonNull LinearLayout rootView,
                                    @NonNull FontTextView locationDetails, @NonNull FontTextView locationName,
                                    @NonNull ImageView mapIcon) {
        this.rootView = rootView;
        this.locationDetails = locationDetails;
        this.locationName = locationName;
        this.mapIcon = mapIcon;
    }

    @NonNull
    public View getRoot() {
        return getRoot_2();
    }

    /**
     * Typed accessor for the root; getRoot returns this same LinearLayout as a plain View.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ListItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing parent supplies layout params for the root, while false leaves attaching to the
        // addView call below; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLocationBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.location_details;
            // The generic findViewById result is cast to FontTextView on assignment, so a view
            // with this ID of another class throws ClassCastException instead of reaching the null
            // check.
            FontTextView locationDetails = rootView.findViewById(id);
            if (locationDetails == null) {
                break missingId;
            }

            id = R.id.location_name;
            FontTextView locationName = rootView.findViewById(id);
            if (locationName == null) {
                break missingId;
            }

            id = R.id.map_icon;
            ImageView mapIcon = rootView.findViewById(id);
            if (mapIcon == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // LinearLayout.
            return new ListItemLocationBinding((LinearLayout) rootView, locationDetails, locationName, mapIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
