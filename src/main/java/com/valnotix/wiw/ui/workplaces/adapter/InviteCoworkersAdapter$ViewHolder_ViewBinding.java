/*
 * Connects an InviteCoworkersAdapter.ViewHolder to its row layout. The constructor looks up each
 * view by its resource id inside the given source view and stores it in the matching holder field.
 * unbind nulls those same fields and drops the reference to the holder, so each binding can be
 * undone once.
 */
package com.valnotix.wiw.ui.workplaces.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class InviteCoworkersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteCoworkersAdapter.ViewHolder target;

  public InviteCoworkersAdapter$ViewHolder_ViewBinding(InviteCoworkersAdapter.ViewHolder target,
                                                       View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error message.
    target.emailCard = Utils.findRequiredView(source, R.id.layout_email, "field 'emailCard'");
    target.mobileCard = Utils.findRequiredView(source, R.id.layout_mobile, "field 'mobileCard'");
    target.nameCard = Utils.findRequiredView(source, R.id.layout_coworker_name, "field 'nameCard'");
    // The AsType variant also casts the found view to TextView and fails if the view has another
    // type.
    target.email = Utils.findRequiredViewAsType(source, R.id.textview_item_invite_coworker_email, "field 'email'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.textview_item_invite_coworker_mobile, "field 'mobile'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.textview_item_invite_coworker_name, "field 'name'", TextView.class);
    target.removeEmailImageView = Utils.findRequiredView(source, R.id.imageview_remove_email, "field 'removeEmailImageView'");
    target.removeMobileImageView = Utils.findRequiredView(source, R.id.imageview_remove_mobile, "field 'removeMobileImageView'");
    target.removeContactImageView = Utils.findRequiredView(source, R.id.imageview_remove_contact, "field 'removeContactImageView'");
  }

  @Override
  public void unbind() {
    InviteCoworkersAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailCard = null;
    target.mobileCard = null;
    target.nameCard = null;
    target.email = null;
    target.mobile = null;
    target.name = null;
    target.removeEmailImageView = null;
    target.removeMobileImageView = null;
    target.removeContactImageView = null;
  }
}
