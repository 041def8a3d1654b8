/*
 * Looks up the header image and header text in a filter header row and stores them in the view
 * holder's fields; unbind nulls both again.
 */
package com.valnotix.wiw.ui.chat.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnotix.wiw.R;

public class ParticipantFiltersAdapter$FilterHeaderViewHolder_ViewBinding implements Unbinder {
  private ParticipantFiltersAdapter.FilterHeaderViewHolder target;

  public ParticipantFiltersAdapter$FilterHeaderViewHolder_ViewBinding(
      ParticipantFiltersAdapter.FilterHeaderViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks the id or the view has a different type.
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
    ParticipantFiltersAdapter.FilterHeaderViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImage = null;
    target.headerText = null;
  }
}
