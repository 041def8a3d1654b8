/*
 * Binds the chat participant list layout, giving typed access to a participant RecyclerView, a
 * search EditText, a conversation title EditText, a progress bar, and bindings for the included
 * error block and toolbar. inflate creates the tree and calls bind. bind resolves the six children
 * in order, updating the id it would report before each one. The error block's nested binding is
 * built as soon as its view is found, while the toolbar's is built only in the final constructor
 * call.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentChatParticipantListBinding implements ViewBinding {
    public final RecyclerView chatParticipantsRecyclerview;
    public final EditText chatParticipantsSearchText;
    /**
     * Nested binding built from the chat_unavailable_message child, the same included error layout
     * used by the message list screen.
     */
    public final ErrorWorkchatUnavailableBinding chatUnavailableMessage;
    /**
     * A second EditText, distinct from chatParticipantsSearchText; the constructor receives both
     * and tells them apart only by position.
     */
    public final EditText conversationTitle;
    public final ProgressBar progressParticipantsList;
    private final RelativeLayout rootView;
    public final ToolbarDefaultBinding toolbarParticipantsList;

    /**
     * Parameter order must match the argument order in bind, because two parameters share the
     * EditText type and a swap would still compile.
     */
    private FragmentChatParticipantListBinding(RelativeLayout relativeLayout, RecyclerView recyclerView, EditText editText, ErrorWorkchatUnavailableBinding errorWorkchatUnavailableBinding, EditText editText2, ProgressBar progressBar, ToolbarDefaultBinding toolbarDefaultBinding) {
        this.rootView = relativeLayout;
        this.chatParticipantsRecyclerview = recyclerView;
        this.chatParticipantsSearchText = editText;
        this.chatUnavailableMessage = errorWorkchatUnavailableBinding;
        this.conversationTitle = editText2;
        this.progressParticipantsList = progressBar;
        this.toolbarParticipantsList = toolbarDefaultBinding;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Detached inflate with no parent and no parent layout params.
     */
    public static FragmentChatParticipantListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when z is false.
     */
    public static FragmentChatParticipantListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_chat_participant_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentChatParticipantListBinding bind(View view) {
        // On failure i names the first missing view; if the progress bar is absent, for example, i
        // is progress_participants_list when the exception is thrown.
        int i = R.id.chat_participants_recyclerview;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.chat_participants_recyclerview);
        if (recyclerView != null) {
            i = R.id.chat_participants_search_text;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.chat_participants_search_text);
            if (editText != null) {
                i = R.id.chat_unavailable_message;
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.chat_unavailable_message);
                if (findChildViewById != null) {
                    // Wrapped here, before the title, progress and toolbar lookups, so this nested
                    // bind runs even if a later view turns out to be missing.
                    ErrorWorkchatUnavailableBinding bind = ErrorWorkchatUnavailableBinding.bind(findChildViewById);
                    i = R.id.conversation_title;
                    EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.conversation_title);
                    if (editText2 != null) {
                        i = R.id.progress_participants_list;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_participants_list);
                        if (progressBar != null) {
                            i = R.id.toolbar_participants_list;
                            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.toolbar_participants_list);
                            if (findChildViewById2 != null) {
                                // Casts the root to RelativeLayout and wraps the toolbar child
                                // just before construction.
                                return new FragmentChatParticipantListBinding((RelativeLayout) view, recyclerView, editText, bind, editText2, progressBar, ToolbarDefaultBinding.bind(findChildViewById2));
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here with i set to that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
