package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * Binding for R.layout.view_calendar: a LinearLayout root whose only bound child is
 * calendarRecycler.
 */
public final class ViewCalendarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView calendarRecycler;

    private ViewCalendarBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView calendarRecycler) {
        this.rootView = rootView;
        this.calendarRecycler = calendarRecycler;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     */
    public static @NonNull ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     *
     * @param parent The parent view the inflated view may be attached to
     * @param attachToParent Whether to immediately include the inflated view in the hierarchy
     */
    public static @NonNull ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so parent contributes layout params only. Attaching is the addView
        // below, which needs a non-null parent.
        @NonNull View root = inflater.inflate(R.layout.view_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a new view hierarchy from the existing layout resource file.
     */
    public static @NonNull ViewCalendarBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only ID this block can report is calendarRecycler.
        missingId: {
            id = R.id.calendarRecycler;
            // Typed as RecyclerView, so a view of another class with this ID fails at this
            // assignment rather than reaching the missing-ID message.
            RecyclerView calendarRecycler = ViewBindings.findChildViewById(rootView, id);
            if (calendarRecycler == null) {
                break missingId;
            }

            // The root is cast after the lookup succeeds. A non-LinearLayout root throws
            // ClassCastException.
            return new ViewCalendarBinding((LinearLayout) rootView, calendarRecycler);
        }
        // Throws Resources.NotFoundException instead if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
