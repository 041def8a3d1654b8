/*
 * Binds the upgrade image into ChatUpgradeFragment's image field and routes clicks on the upgrade
 * button to the fragment's onUpgradeClick. The click goes through a debouncing listener, which
 * suppresses rapid repeat clicks. unbind clears the field and removes the listener.
 */
package com.valnotix.wiw.ui.chat.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class ChatUpgradeFragment_ViewBinding implements Unbinder {
  private ChatUpgradeFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View workchatUpgradeButton;

  public ChatUpgradeFragment_ViewBinding(final ChatUpgradeFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.workchat_upgrade_image_view, "field 'image'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.workchat_upgrade_button, "method 'onUpgradeClick'");
    workchatUpgradeButton = view;
    // The listener captures the fragment, which is why unbind must remove it from the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpgradeClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChatUpgradeFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    // Removing the listener releases the listener's reference to the fragment before the button
    // reference is dropped.
    workchatUpgradeButton.setOnClickListener(null);
    workchatUpgradeButton = null;
  }
}
