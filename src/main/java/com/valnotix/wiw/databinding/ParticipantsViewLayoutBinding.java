/*
 * Gives typed access to the views of the participants_view_layout layout: a "to" label, an
 * ExpandableTextView for names, an expand text view and a collapse button. inflate adds the
 * layout's content straight into a parent the caller supplies and then runs bind on that parent,
 * so the parent becomes the binding's root. bind checks the four children in a fixed order and
 * stops at the first one that is absent. Callers therefore keep the parent they passed in as both
 * the host view and getRoot().
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

import com.valnotix.wiw.R;

public final class ParticipantsViewLayoutBinding implements ViewBinding {
    /**
     * Typed as plain View because it holds the parent passed to inflate, not a view created by
     * this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton participantsCollapse;

    @NonNull
    public final TextView participantsExpand;

    /**
     * Found by id like the plain widgets, so the view with this id in the layout must be an
     * ExpandableTextView for the assignment in bind to succeed.
     */
    @NonNull
    public final ExpandableTextView participantsNames;

    @NonNull
    public final TextView participantsToLabel;

    private ParticipantsViewLayoutBinding(@NonNull View rootView,
            @NonNull ImageButton participantsCollapse, @NonNull TextView participantsExpand,
            @NonNull ExpandableTextView participantsNames, @NonNull TextView participantsToLabel) {
        this.rootView = rootView;
        this.participantsCollapse = participantsCollapse;
        this.participantsExpand = participantsExpand;
        this.participantsNames = participantsNames;
        this.participantsToLabel = participantsToLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required, since the layout content is added into it rather than returned as a
     * separate root.
     */
    @NonNull
    public static ParticipantsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this inflate overload attaches the content, so the four views
        // become descendants of parent.
        inflater.inflate(R.layout.participants_view_layout, parent);
        // Binds parent rather than the inflate result, so the search for children starts at the
        // view they were added to.
        return bind(parent);
    }

    @NonNull
    public static ParticipantsViewLayoutBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block and is reported by its id.
        int id;
        // Lookups run as collapse, expand, names, to-label; if for example participants_expand is
        // missing, names and to-label are never checked.
        missingId: {
            id = R.id.participants_collapse;
            ImageButton participantsCollapse = ViewBindings.findChildViewById(rootView, id);
            if (participantsCollapse == null) {
                break missingId;
            }

            id = R.id.participants_expand;
            TextView participantsExpand = ViewBindings.findChildViewById(rootView, id);
            if (participantsExpand == null) {
                break missingId;
            }

            id = R.id.participants_names;
            ExpandableTextView participantsNames = ViewBindings.findChildViewById(rootView, id);
            if (participantsNames == null) {
                break missingId;
            }

            id = R.id.participants_to_label;
            TextView participantsToLabel = ViewBindings.findChildViewById(rootView, id);
            if (participantsToLabel == null) {
                break missingId;
            }

            return new ParticipantsViewLayoutBinding(rootView, participantsCollapse, participantsExpand,
                    participantsNames, participantsToLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
