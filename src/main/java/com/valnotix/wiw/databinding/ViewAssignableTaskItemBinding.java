/*
 * Wraps the assignable task item layout: a ConstraintLayout root holding assignee and description
 * text, an avatar image, a task container, and three animation views with a LinearLayout
 * container. inflate loads the layout resource and passes its root to bind. bind looks up all
 * eight children by id, from assignee through task_container, and returns a binding holding them,
 * or throws naming the first id not found. The fields are final, so a binding keeps pointing at
 * the same views for its whole life.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valnotix.wiw.R;

public final class ViewAssignableTaskItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView assignee;

    public final ImageView avatar;

    public final TextView description;

    /**
     * One of three animation views (complete, uncheck, working); bind requires all three and fails
     * if any is absent.
     */
    public final LottieAnimationView lottieCompleteView;

    /**
     * Looked up under its own id; bind checks it between the complete and uncheck views, so a
     * missing container is reported only once the complete view has been found.
     */
    public final LinearLayout lottieContainer;

    public final LottieAnimationView lottieUncheckView;

    public final LottieAnimationView lottieWorkingView;

    /**
     * Looked up by id under the root, unlike rootView, which is the root itself.
     */
    public final ConstraintLayout taskContainer;

    private ViewAssignableTaskItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView assignee, @NonNull ImageView avatar, @NonNull TextView description,
            @NonNull LottieAnimationView lottieCompleteView,
            @NonNull LinearLayout lottieContainer,
            @NonNull LottieAnimationView lottieUncheckView,
            @NonNull LottieAnimationView lottieWorkingView, @NonNull ConstraintLayout taskContainer) {
        this.rootView = rootView;
        this.assignee = assignee;
        this.avatar = avatar;
        this.description = description;
        this.lottieCompleteView = lottieCompleteView;
        this.lottieContainer = lottieContainer;
        this.lottieUncheckView = lottieUncheckView;
        this.lottieWorkingView = lottieWorkingView;
        this.taskContainer = taskContainer;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     */
    public static @NonNull ViewAssignableTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     *
     * @param parent The parent view the inflated view may be attached to
     * @param attachToParent Whether to immediately include the inflated view in the hierarchy
     */
    public static @NonNull ViewAssignableTaskItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so the inflater can take layout params from it without
        // attaching; attachToParent true then adds the view below and needs a non-null parent.
        @NonNull View root = inflater.inflate(R.layout.view_assignable_task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a new view hierarchy from the existing layout resource file.
     */
    public static @NonNull ViewAssignableTaskItemBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup that returns null breaks out with id still set to that lookup's id, which
        // is what the error message after the block names.
        missingId: {
            id = R.id.assignee;
            TextView assignee = ViewBindings.findChildViewById(rootView, id);
            if (assignee == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.lottie_complete_view;
            // The lookup result is typed by this assignment, so a view under this id that is not
            // an animation view of this class throws ClassCastException here rather than taking
            // the missing-id path.
            LottieAnimationView lottieCompleteView = ViewBindings.findChildViewById(rootView, id);
            if (lottieCompleteView == null) {
                break missingId;
            }

            id = R.id.lottie_container;
            LinearLayout lottieContainer = ViewBindings.findChildViewById(rootView, id);
            if (lottieContainer == null) {
                break missingId;
            }

            id = R.id.lottie_uncheck_view;
            LottieAnimationView lottieUncheckView = ViewBindings.findChildViewById(rootView, id);
            if (lottieUncheckView == null) {
                break missingId;
            }

            id = R.id.lottie_working_view;
            LottieAnimationView lottieWorkingView = ViewBindings.findChildViewById(rootView, id);
            if (lottieWorkingView == null) {
                break missingId;
            }

            id = R.id.task_container;
            ConstraintLayout taskContainer = ViewBindings.findChildViewById(rootView, id);
            if (taskContainer == null) {
                break missingId;
            }

            // Only reached when all eight lookups returned non-null views; the root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ViewAssignableTaskItemBinding((ConstraintLayout) rootView, assignee, avatar,
                description, lottieCompleteView, lottieContainer, lottieUncheckView,
                lottieWorkingView, taskContainer);
        }
        // Example: assignee, avatar and description found but lottie_complete_view missing leaves
        // id at R.id.lottie_complete_view, giving a message ending in "…:id/lottie_complete_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
