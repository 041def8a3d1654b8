/*
 * Binds the name label and the approve and deny buttons of a pending-user row holder to views in
 * the row layout, and clears those three fields on unbind. Each lookup throws if the layout lacks
 * the ID or the view is of the wrong class.
 */
package com.valnotix.wiw.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class PendingUsersAdapter$PendingUsersViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeat unbind throw IllegalStateException.
   */
  private PendingUsersAdapter.PendingUsersViewHolder target;

  public PendingUsersAdapter$PendingUsersViewHolder_ViewBinding(
      PendingUsersAdapter.PendingUsersViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.textview_workplace_user_name, "field 'nameTextView'", TextView.class);
    target.approveUser = Utils.findRequiredViewAsType(source, R.id.button_approve_user, "field 'approveUser'", Button.class);
    target.denyUser = Utils.findRequiredViewAsType(source, R.id.button_deny_user, "field 'denyUser'", Button.class);
  }

  @Override
  public void unbind() {
    // Only the field references are cleared; click listeners set on the buttons elsewhere stay
    // attached to the views.
    PendingUsersAdapter.PendingUsersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.approveUser = null;
    target.denyUser = null;
  }
}
