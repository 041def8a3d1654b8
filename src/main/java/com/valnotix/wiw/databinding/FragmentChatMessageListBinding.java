/*
 * Wraps the inflated chat message list layout so callers get typed references to its root
 * RelativeLayout, the included unavailable-chat error block, a loading cover view, a loading
 * animation, the message RecyclerView and the swipe-refresh container. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up every child by id and stops at the first
 * absent one, throwing with that id's resource name. Only when all are found does it call the
 * private constructor, and the binding then simply holds the views it was given.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

public final class FragmentChatMessageListBinding implements ViewBinding {
    /**
     * Binding for the included error layout, built from the child found under
     * chat_unavailable_message before the remaining lookups run.
     */
    public final ErrorWorkchatUnavailableBinding chatUnavailableMessage;
    public final View loadingCover;
    public final ThemeAwareLoadingAnimationView lottieLoadingMessagesList;
    public final RecyclerView recyclerview;
    private final RelativeLayout rootView;
    public final ThemeAwareSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private, so every instance comes from bind after all required views have been found.
     */
    private FragmentChatMessageListBinding(RelativeLayout relativeLayout, ErrorWorkchatUnavailableBinding errorWorkchatUnavailableBinding, View view, ThemeAwareLoadingAnimationView themeAwareLoadingAnimationView, RecyclerView recyclerView, ThemeAwareSwipeRefreshLayout themeAwareSwipeRefreshLayout) {
        this.rootView = relativeLayout;
        this.chatUnavailableMessage = errorWorkchatUnavailableBinding;
        this.loadingCover = view;
        this.lottieLoadingMessagesList = themeAwareLoadingAnimationView;
        this.recyclerview = recyclerView;
        this.swipeRefreshLayout = themeAwareSwipeRefreshLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is left
     * detached.
     */
    public static FragmentChatMessageListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true viewGroup must be non-null, because it is dereferenced to attach the new
     * root.
     */
    public static FragmentChatMessageListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false for attachToRoot lets viewGroup supply layout params while attachment is
        // decided by z below.
        View inflate = layoutInflater.inflate(R.layout.fragment_chat_message_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentChatMessageListBinding bind(View view) {
        // i holds the id to report on failure; it starts at the first lookup so a missing error
        // block is reported as chat_unavailable_message.
        int i = R.id.chat_unavailable_message;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.chat_unavailable_message);
        if (findChildViewById != null) {
            ErrorWorkchatUnavailableBinding bind = ErrorWorkchatUnavailableBinding.bind(findChildViewById);
            // i2 is reassigned before each later lookup, so it always names the view just searched
            // for; a null recyclerview, for example, leaves i2 at R.id.recyclerview.
            int i2 = R.id.loading_cover;
            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.loading_cover);
            if (findChildViewById2 != null) {
                i2 = R.id.lottie_loading_messages_list;
                ThemeAwareLoadingAnimationView themeAwareLoadingAnimationView = (ThemeAwareLoadingAnimationView) ViewBindings.findChildViewById(view, R.id.lottie_loading_messages_list);
                if (themeAwareLoadingAnimationView != null) {
                    i2 = R.id.recyclerview;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview);
                    if (recyclerView != null) {
                        i2 = R.id.swipe_refresh_layout;
                        ThemeAwareSwipeRefreshLayout themeAwareSwipeRefreshLayout = (ThemeAwareSwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout);
                        if (themeAwareSwipeRefreshLayout != null) {
                            return new FragmentChatMessageListBinding((RelativeLayout) view, bind, findChildViewById2, themeAwareLoadingAnimationView, recyclerView, themeAwareSwipeRefreshLayout);
                        }
                    }
                }
            }
            // Reached only when a lookup after the error block failed; this copies the failing id
            // into i for the message below.
            i = i2;
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // names the view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
