/*
 * Checkable row holder that adds no views of its own.
 */
package com.valnotix.wiw.ui.base.checklist;

import android.view.View;

class PotentialTakersViewHolder extends CheckableItemViewHolder {

    public PotentialTakersViewHolder(View itemView) {
        super(itemView);

    }

}
