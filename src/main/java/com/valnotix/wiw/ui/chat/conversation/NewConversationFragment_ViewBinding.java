/*
 * Connects NewConversationFragment's annotated view fields to the views in its inflated layout and
 * wires the send button's click to onSendClick. The constructor looks up each view by id as a
 * required view and casts it to the field's type; the quoted field text is used in the error if
 * the lookup or cast fails. unbind clears those fields and the click listener, and may run only
 * once.
 */
package com.valnotix.wiw.ui.chat.conversation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.chat.widget.ParticipantsView;

public class NewConversationFragment_ViewBinding implements Unbinder {
  private NewConversationFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's field is
   * cleared.
   */
  private View sendButton;

  public NewConversationFragment_ViewBinding(final NewConversationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_new_conversation, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar_new_conversation, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.new_conversation_participant_names, "field 'participantsView'");
    target.participantsView = Utils.castView(view, R.id.new_conversation_participant_names, "field 'participantsView'", ParticipantsView.class);
    view = Utils.findRequiredView(source, R.id.new_conversation_welcome_image, "field 'welcomeImage'");
    target.welcomeImage = Utils.castView(view, R.id.new_conversation_welcome_image, "field 'welcomeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.new_conversation_welcome_text, "field 'welcomeText'");
    target.welcomeText = Utils.castView(view, R.id.new_conversation_welcome_text, "field 'welcomeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_conversation_message_text, "field 'messageText'");
    target.messageText = Utils.castView(view, R.id.new_conversation_message_text, "field 'messageText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_conversation_message_send, "field 'sendButton' and method 'onSendClick'");
    target.sendButton = Utils.castView(view, R.id.new_conversation_message_send, "field 'sendButton'", ImageButton.class);
    sendButton = view;
    // The debouncing listener ignores a second click that lands before the first has been handled,
    // so a quick double tap calls onSendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewConversationFragment target = this.target;
    // A second unbind fails here with an exception instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.participantsView = null;
    target.welcomeImage = null;
    target.welcomeText = null;
    target.messageText = null;
    target.sendButton = null;

    // Removing the listener drops its reference to the fragment, so the old view cannot call into
    // it.
    sendButton.setOnClickListener(null);
    sendButton = null;
  }
}
