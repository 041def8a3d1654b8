/*
 * Binds the new-conversation layout: its root RelativeLayout, a divider, the send ImageButton, the
 * message EditText, a welcome image and text, and an included default toolbar. inflate builds the
 * view tree and hands it to bind, which checks the six children in a fixed order. The first
 * missing child ends the checks with a NullPointerException naming its id. Only when every child
 * is present does bind wrap the toolbar child in its own binding and construct this one.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class FragmentChatNewConversationBinding implements ViewBinding {
    public final View newConversationDivider;
    public final ImageButton newConversationMessageSend;
    public final EditText newConversationMessageText;
    public final ImageView newConversationWelcomeImage;
    public final TextView newConversationWelcomeText;
    private final RelativeLayout rootView;
    /**
     * Nested binding for the toolbar include; it is created from the toolbar_new_conversation
     * child only at construction time, after every other lookup has passed.
     */
    public final ToolbarDefaultBinding toolbarNewConversation;

    /**
     * Private; bind is the only path that constructs it.
     */
    private FragmentChatNewConversationBinding(RelativeLayout relativeLayout, View view, ImageButton imageButton, EditText editText, ImageView imageView, TextView textView, ToolbarDefaultBinding toolbarDefaultBinding) {
        this.rootView = relativeLayout;
        this.newConversationDivider = view;
        this.newConversationMessageSend = imageButton;
        this.newConversationMessageText = editText;
        this.newConversationWelcomeImage = imageView;
        this.newConversationWelcomeText = textView;
        this.toolbarNewConversation = toolbarDefaultBinding;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the result is detached and has no parent-based layout params.
     */
    public static FragmentChatNewConversationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A true z requires a non-null viewGroup; the view is added after inflating rather than
     * through attachToRoot.
     */
    public static FragmentChatNewConversationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_chat_new_conversation, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each cast assumes the layout declares that widget type; a view with the right id but another
     * class raises ClassCastException instead of the missing-view error.
     */
    public static FragmentChatNewConversationBinding bind(View view) {
        // i is updated before each lookup, so on failure it names the view that was not found; a
        // missing EditText, for example, leaves i at new_conversation_message_text.
        int i = R.id.new_conversation_divider;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.new_conversation_divider);
        if (findChildViewById != null) {
            i = R.id.new_conversation_message_send;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.new_conversation_message_send);
            if (imageButton != null) {
                i = R.id.new_conversation_message_text;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.new_conversation_message_text);
                if (editText != null) {
                    i = R.id.new_conversation_welcome_image;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.new_conversation_welcome_image);
                    if (imageView != null) {
                        i = R.id.new_conversation_welcome_text;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.new_conversation_welcome_text);
                        if (textView != null) {
                            i = R.id.toolbar_new_conversation;
                            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.toolbar_new_conversation);
                            if (findChildViewById2 != null) {
                                // The root cast requires the layout's top-level element to be a
                                // RelativeLayout.
                                return new FragmentChatNewConversationBinding((RelativeLayout) view, findChildViewById, imageButton, editText, imageView, textView, ToolbarDefaultBinding.bind(findChildViewById2));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
