/*
 * Wires ConversationOptionsDialogFragment's fields and clicks to its bottom-sheet layout. Rename,
 * leave and details are stored both in the fragment's fields and here, and each also routes its
 * clicks to onClick. The name text and logo only fill fields, while cancel and add only get click
 * listeners. Every listener passes the tapped view to onClick, which branches on its id. unbind
 * nulls the fragment's fields, removes all five listeners and may run only once.
 */
package com.valnotix.wiw.ui.chat.conversation.options;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class ConversationOptionsDialogFragment_ViewBinding implements Unbinder {
  private ConversationOptionsDialogFragment target;

  /**
   * Each of these five references exists so unbind can remove its click listener, including cancel
   * and add, which have no field in the fragment.
   */
  private View renameView;

  private View leaveView;

  private View detailsView;

  private View cancelView;

  private View addView;

  public ConversationOptionsDialogFragment_ViewBinding(
      final ConversationOptionsDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_rename, "field 'rename' and method 'onClick'");
    // The field is a plain View, so no cast is needed.
    target.rename = view;
    renameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_leave, "field 'leave' and method 'onClick'");
    target.leave = view;
    leaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_details, "field 'details' and method 'onClick'");
    target.details = view;
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_name, "field 'conversationName'");
    target.conversationName = Utils.castView(view, R.id.conversation_name, "field 'conversationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logo, "field 'companyLogo'");
    target.companyLogo = Utils.castView(view, R.id.logo, "field 'companyLogo'", ImageView.class);
    // The text passed in names only the method, because cancel has no field to fill.
    view = Utils.findRequiredView(source, R.id.action_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConversationOptionsDialogFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rename = null;
    target.leave = null;
    target.details = null;
    target.conversationName = null;
    target.companyLogo = null;

    // Removing the listeners drops the references they hold to the fragment.
    renameView.setOnClickListener(null);
    renameView = null;
    leaveView.setOnClickListener(null);
    leaveView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
