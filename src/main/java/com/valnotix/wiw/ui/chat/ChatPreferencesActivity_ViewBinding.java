/*
 * Binds the toolbar field of ChatPreferencesActivity to its view and clears the field again on
 * unbind. The one-argument constructor binds from the activity's decor view.
 * findRequiredViewAsType throws if the toolbar is missing or is not a Toolbar.
 */
package com.valnotix.wiw.ui.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class ChatPreferencesActivity_ViewBinding implements Unbinder {

  private ChatPreferencesActivity target;

  @UiThread
  public ChatPreferencesActivity_ViewBinding(ChatPreferencesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatPreferencesActivity_ViewBinding(ChatPreferencesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_chat_preferences, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatPreferencesActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
