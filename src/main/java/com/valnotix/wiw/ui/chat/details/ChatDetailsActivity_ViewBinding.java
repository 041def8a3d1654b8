/*
 * ButterKnife binding for ChatDetailsActivity. The constructor looks up each annotated view and
 * assigns it to its field, and unbind sets every field back to null. Every lookup is required, so
 * a missing id fails at bind time with the field name in the message. The two list fields are
 * built from required lookups and drop any null entries.
 */
package com.valnotix.wiw.ui.chat.details;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class ChatDetailsActivity_ViewBinding implements Unbinder {
  private ChatDetailsActivity target;

  public ChatDetailsActivity_ViewBinding(ChatDetailsActivity target) {
    // The single-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChatDetailsActivity_ViewBinding(ChatDetailsActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root_view, "field 'root'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_chat_details, "field 'toolbar'", Toolbar.class);
    // The recycler view and the missing-participants view are looked up twice: once here as single
    // fields and again inside participantViews. Both references point to the same view objects.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chat_participants_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.participantMissingView = Utils.findRequiredView(source, R.id.chat_participants_missing_view, "field 'participantMissingView'");
    target.conversationName = Utils.findRequiredViewAsType(source, R.id.conversation_name, "field 'conversationName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.toggleLoadingViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.title_container, "field 'toggleLoadingViews'"), 
        Utils.findRequiredView(source, R.id.participants_header, "field 'toggleLoadingViews'"));
    target.participantViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.chat_participants_recyclerview, "field 'participantViews'"), 
        Utils.findRequiredView(source, R.id.chat_participants_missing_view, "field 'participantViews'"));
  }

  @Override
  public void unbind() {
    ChatDetailsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.participantMissingView = null;
    target.conversationName = null;
    target.progressBar = null;
    target.toggleLoadingViews = null;
    target.participantViews = null;
  }
}
