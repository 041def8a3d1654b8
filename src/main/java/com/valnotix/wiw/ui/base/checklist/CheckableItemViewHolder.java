/*
 * Base row holder type returned and bound by BaseCheckListAdapter; it holds only the item view.
 */
package com.valnotix.wiw.ui.base.checklist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class CheckableItemViewHolder extends RecyclerView.ViewHolder {

    public CheckableItemViewHolder(View itemView) {
        super(itemView);
    }

}
