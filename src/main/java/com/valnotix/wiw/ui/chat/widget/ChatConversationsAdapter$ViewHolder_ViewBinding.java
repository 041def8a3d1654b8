/*
 * Attaches a conversation-list row holder to its views through ButterKnife: the constructor looks
 * up the avatar, title, time and last-message views by id and stores them in the holder's fields,
 * and unbind clears those fields again.
 */
package com.valnotix.wiw.ui.chat.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class ChatConversationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatConversationsAdapter.ViewHolder target;

  public ChatConversationsAdapter$ViewHolder_ViewBinding(ChatConversationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not of
    // the given type, and the quoted field name goes into that error message.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", ConversationAvatarView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.lastMessage = Utils.findRequiredViewAsType(source, R.id.last_message, "field 'lastMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatConversationsAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.title = null;
    target.time = null;
    target.lastMessage = null;
  }
}
