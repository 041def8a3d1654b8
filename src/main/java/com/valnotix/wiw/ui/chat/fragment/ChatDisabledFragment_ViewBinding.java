/*
 * Connects the chat enable button in ChatDisabledFragment's layout to onChatEnableClick. It binds
 * no fields, only a debounced click listener. unbind detaches that listener and throws
 * IllegalStateException on a second call.
 */
package com.valnotix.wiw.ui.chat.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class ChatDisabledFragment_ViewBinding implements Unbinder {
    private ChatDisabledFragment target;

    private View chatEnableButtonView;

    public ChatDisabledFragment_ViewBinding(final ChatDisabledFragment target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.chat_enable_button, "method 'onChatEnableClick'");
        // Stored so unbind can remove the listener later.
        chatEnableButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onChatEnableClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChatDisabledFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target makes a repeated unbind fail fast.
        this.target = null;

        chatEnableButtonView.setOnClickListener(null);
        chatEnableButtonView = null;
    }
}
