/*
 * Wires the send-message screen. It finds the recipient autocomplete, grid, subject and message
 * views in a view tree, stores them on the activity, and routes clicks on the send-all button to
 * onSendAllClick. Unbind clears every bound field and detaches the click listener; a second unbind
 * throws IllegalStateException.
 */
package com.valnotix.wiw.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class SendMessageActivity_ViewBinding implements Unbinder {
  private SendMessageActivity target;

  /**
   * Kept apart from the activity's button field so unbind can still remove the click listener
   * after the target reference is dropped.
   */
  private View sendAllView;

  public SendMessageActivity_ViewBinding(SendMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendMessageActivity_ViewBinding(final SendMessageActivity target, View source) {
    this.target = target;

    target.mAutoComplete = Utils.findRequiredViewAsType(source, R.id.autocomplete_to, "field 'mAutoComplete'", AutoCompleteTextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", GridView.class);
    target.mSubject = Utils.findRequiredViewAsType(source, R.id.edittext_subject, "field 'mSubject'", EditText.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.edittext_message, "field 'mMessage'", EditText.class);
    View view;
    // One lookup serves both the button field and the click handler; castView then checks that the
    // found view is a Button.
    view = Utils.findRequiredView(source, R.id.send_message_all, "field 'mSendAllButton' and method 'onSendAllClick'");
    target.mSendAllButton = Utils.castView(view, R.id.send_message_all, "field 'mSendAllButton'", Button.class);
    sendAllView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not fire
    // onSendAllClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendAllClick();
      }
    });
  }

  @Override
  public void unbind() {
    SendMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAutoComplete = null;
    target.mGridView = null;
    target.mSubject = null;
    target.mMessage = null;
    target.mSendAllButton = null;

    sendAllView.setOnClickListener(null);
    sendAllView = null;
  }
}
