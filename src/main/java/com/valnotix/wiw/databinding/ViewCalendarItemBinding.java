/*
 * Wraps the calendar item layout, a RelativeLayout root holding the day text, a text holder, two
 * alert indicator views and a today image. inflate loads the resource and passes the root to bind.
 * bind finds each child by id in field order and returns a binding, or throws naming the first
 * missing id. One field, calendarItemRoot, is the root itself and needs no lookup.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ViewCalendarItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView calendarItem;

    /**
     * Same object as rootView, so it and getRoot always return the same view.
     */
    public final RelativeLayout calendarItemRoot;

    /**
     * Both indicators are bound as plain View, so only View methods are available on them without
     * a cast.
     */
    public final View hasAlertIndicator;

    public final View hasSecondaryAlertIndicator;

    public final RelativeLayout textHolder;

    public final AppCompatImageView todayIndicator;

    private ViewCalendarItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView calendarItem, @NonNull RelativeLayout calendarItemRoot,
            @NonNull View hasAlertIndicator, @NonNull View hasSecondaryAlertIndicator,
            @NonNull RelativeLayout textHolder, @NonNull AppCompatImageView todayIndicator) {
        this.rootView = rootView;
        this.calendarItem = calendarItem;
        this.calendarItemRoot = calendarItemRoot;
        this.hasAlertIndicator = hasAlertIndicator;
        this.hasSecondaryAlertIndicator = hasSecondaryAlertIndicator;
        this.textHolder = textHolder;
        this.todayIndicator = todayIndicator;
    }

    @Override
    public @NonNull RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     */
    public static @NonNull ViewCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     *
     * @param parent The parent view the inflated view may be attached to
     * @param attachToParent Whether to immediately include the inflated view in the hierarchy
     */
    public static @NonNull ViewCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachToParent true adds the view below and then
        // needs a non-null parent.
        @NonNull View root = inflater.inflate(R.layout.view_calendar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a new view hierarchy from the existing layout resource file.
     */
    public static @NonNull ViewCalendarItemBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id still holding that lookup's id, which the
        // message after the block reports.
        missingId: {
            id = R.id.calendarItem;
            TextView calendarItem = ViewBindings.findChildViewById(rootView, id);
            if (calendarItem == null) {
                break missingId;
            }

            // A cast instead of a lookup, so it never takes the missing-id path; it throws
            // ClassCastException if the root is not a RelativeLayout, and only after calendarItem
            // was found.
            RelativeLayout calendarItemRoot = (RelativeLayout) rootView;

            id = R.id.hasAlertIndicator;
            View hasAlertIndicator = ViewBindings.findChildViewById(rootView, id);
            if (hasAlertIndicator == null) {
                break missingId;
            }

            id = R.id.hasSecondaryAlertIndicator;
            View hasSecondaryAlertIndicator = ViewBindings.findChildViewById(rootView, id);
            if (hasSecondaryAlertIndicator == null) {
                break missingId;
            }

            id = R.id.textHolder;
            RelativeLayout textHolder = ViewBindings.findChildViewById(rootView, id);
            if (textHolder == null) {
                break missingId;
            }

            id = R.id.todayIndicator;
            AppCompatImageView todayIndicator = ViewBindings.findChildViewById(rootView, id);
            if (todayIndicator == null) {
                break missingId;
            }

            // The root is cast again here and passed both as rootView and as calendarItemRoot.
            return new ViewCalendarItemBinding((RelativeLayout) rootView, calendarItem,
                calendarItemRoot, hasAlertIndicator, hasSecondaryAlertIndicator, textHolder,
                todayIndicator);
        }
        // Example: with calendarItem, hasAlertIndicator and hasSecondaryAlertIndicator found but
        // textHolder missing, id is R.id.textHolder and the message ends in "…:id/textHolder".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
