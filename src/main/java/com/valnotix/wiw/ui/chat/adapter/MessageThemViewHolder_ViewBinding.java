/*
 * Assigns the "them" holder's sender and avatar views by id, checking their types, after the base
 * binding runs. `unbind` nulls them before calling the base `unbind`, and a repeated call throws
 * because `target` was already cleared.
 */
package com.valnotix.wiw.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class MessageThemViewHolder_ViewBinding extends BaseMessageViewHolder_ViewBinding {
    private MessageThemViewHolder target;

    public MessageThemViewHolder_ViewBinding(MessageThemViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.sender = Utils.findRequiredViewAsType(source, R.id.sender, "field 'sender'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageThemViewHolder target = this.target;
        // Only the first unbind succeeds; `target` is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sender = null;
        target.avatar = null;

        super.unbind();
    }
}
