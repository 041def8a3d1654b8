/*
 * Looks up the confirmation screen's toolbar, refresh layout, list, two buttons and banner in a
 * view tree and stores them on the ConfirmationActivity. Clicks on the two buttons are routed to
 * its confirmShiftsClick and confirmLaterClick methods. unbind reverses this once, nulling every
 * stored view and removing both click listeners.
 */
package com.valnotix.wiw.scheduler.confirmation;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public final class ConfirmationActivity_ViewBinding implements Unbinder {
  private ConfirmationActivity target;

  private View view7f0a073b;

  private View view7f0a073a;

  /**
   * Uses the activity window's decor view as the root, so every lookup searches the whole window.
   */
  public ConfirmationActivity_ViewBinding(ConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmationActivity_ViewBinding(ConfirmationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or, for the typed variants, if the view has another
    // class; the quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_shift_confirm, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_confirm_shifts, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_shift_confirmation, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textview_confirm_shifts, "field 'confirmButton' and method 'confirmShiftsClick'");
    target.confirmButton = view;
    view7f0a073b = view;
    // The anonymous listener captures target, so the view holds a reference to the activity until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmShiftsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_confirm_later, "field 'remindLaterButton' and method 'confirmLaterClick'");
    target.remindLaterButton = view;
    view7f0a073a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmLaterClick();
      }
    });
    target.responsibilityBanner = Utils.findRequiredView(source, R.id.responsibility_banner, "field 'responsibilityBanner'");
  }

  @Override
  public void unbind() {
    ConfirmationActivity target = this.target;
    // Clearing this.target first makes a second unbind call fail here rather than touch views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.confirmButton = null;
    target.remindLaterButton = null;
    target.responsibilityBanner = null;

    // Removing the listeners drops the views' references back to the activity.
    view7f0a073b.setOnClickListener(null);
    view7f0a073b = null;
    view7f0a073a.setOnClickListener(null);
    view7f0a073a = null;
  }
}
