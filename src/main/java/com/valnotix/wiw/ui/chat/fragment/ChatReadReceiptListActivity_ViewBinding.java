/*
 * Binds the activity's toolbar, progress bar and recycler fields by view ID and clears them again
 * in unbind. The one-argument constructor searches the window's decor view, so the content view
 * must be set before binding, as onCreate does. Each lookup throws if the ID is missing or the
 * view has the wrong type.
 */
package com.valnotix.wiw.ui.chat.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class ChatReadReceiptListActivity_ViewBinding implements Unbinder {
  private ChatReadReceiptListActivity target;

  public ChatReadReceiptListActivity_ViewBinding(ChatReadReceiptListActivity target) {
    // The decor view is the window's root, so views from setContentView are reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  public ChatReadReceiptListActivity_ViewBinding(ChatReadReceiptListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_chat_read_receipt_list, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.chat_read_receipt_recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatReadReceiptListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity no longer holds the views after unbinding.
    target.toolbar = null;
    target.progressBar = null;
    target.recycler = null;
  }
}
