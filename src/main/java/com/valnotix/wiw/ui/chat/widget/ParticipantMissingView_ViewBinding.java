/*
 * Looks up the message TextView in a ParticipantMissingView and stores it in the view's message
 * field; unbind nulls it and throws if called again. With the one-argument constructor, the view
 * itself is the root that is searched.
 */
package com.valnotix.wiw.ui.chat.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class ParticipantMissingView_ViewBinding implements Unbinder {
  private ParticipantMissingView target;

  public ParticipantMissingView_ViewBinding(ParticipantMissingView target) {
    this(target, target);
  }

  public ParticipantMissingView_ViewBinding(ParticipantMissingView target, View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.participant_missing_message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    ParticipantMissingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
  }
}
