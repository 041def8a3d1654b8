/*
 * Wraps list_item_hire_application_note, a ConstraintLayout holding two TextViews, and binds those
 * views to fields. inflate creates the tree and passes its root to bind, which must find both
 * views before it constructs the binding.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotix.wiw.R;

public final class ListItemHireApplicationNoteBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView notesText;

    @NonNull
    public final TextView personText;

    /**
     * Private so instances only come from bind, which has already checked every view argument for
     * null.
     */
    private ListItemHireApplicationNoteBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull TextView notesText, @NonNull TextView personText) {
        this.rootView = rootView;
        this.notesText = notesText;
        this.personText = personText;
    }

    @NonNull
    public View getRoot() {
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ListItemHireApplicationNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the caller adds the returned root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemHireApplicationNoteBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies layout params for the root, while false leaves attaching to the
        // addView call below; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_hire_application_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemHireApplicationNoteBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.notes_text;
            TextView notesText = rootView.findViewById(id);
            if (notesText == null) {
                break missingId;
            }

            // Reached only when notes_text was found, so a missing person_text is reported under
            // its own resource name.
            id = R.id.person_text;
            TextView personText = rootView.findViewById(id);
            if (personText == null) {
                break missingId;
            }

            return new ListItemHireApplicationNoteBinding((ConstraintLayout) rootView, notesText, personText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
