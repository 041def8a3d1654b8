/*
 * Looks up the four extra views of the "me" holder by id in the inflated source view and assigns
 * them to its fields, after the base binding has set its own. `unbind` clears these fields, then
 * delegates upward, so subclass references go first; a second call throws because `target` is
 * already null.
 */
package com.valnotix.wiw.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class MessageMeViewHolder_ViewBinding extends BaseMessageViewHolder_ViewBinding {
    private MessageMeViewHolder target;

    public MessageMeViewHolder_ViewBinding(MessageMeViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // The typed lookup variants also check the found view's class, so a layout id pointing at
        // a different view type fails here.
        target.imageFailed = Utils.findRequiredViewAsType(source, R.id.workchat_message_image_failed, "field 'imageFailed'", ImageView.class);
        target.imageContainer = Utils.findRequiredView(source, R.id.workchat_message_image_container, "field 'imageContainer'");
        target.textContainer = Utils.findRequiredView(source, R.id.workchat_message_text_container, "field 'textContainer'");
        target.textFailed = Utils.findRequiredViewAsType(source, R.id.workchat_message_text_failed, "field 'textFailed'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageMeViewHolder target = this.target;
        // Guards against a double unbind: the first call nulls `target`, so any later call lands
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageFailed = null;
        target.imageContainer = null;
        target.textContainer = null;
        target.textFailed = null;

        super.unbind();
    }
}
