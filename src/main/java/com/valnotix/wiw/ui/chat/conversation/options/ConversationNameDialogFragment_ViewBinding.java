/*
 * Binds ConversationNameDialogFragment's edit text field to the required view with that id in the
 * dialog, and clears the field on unbind.
 */
package com.valnotix.wiw.ui.chat.conversation.options;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class ConversationNameDialogFragment_ViewBinding implements Unbinder {
  private ConversationNameDialogFragment target;

  public ConversationNameDialogFragment_ViewBinding(ConversationNameDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming the field if the dialog layout lacks this id.
    view = Utils.findRequiredView(source, R.id.conversation_name_edit_text, "field 'conversationName'");
    target.conversationName = Utils.castView(view, R.id.conversation_name_edit_text, "field 'conversationName'", EditText.class);
  }

  @Override
  public void unbind() {
    ConversationNameDialogFragment target = this.target;
    // unbind may run only once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationName = null;
  }
}
