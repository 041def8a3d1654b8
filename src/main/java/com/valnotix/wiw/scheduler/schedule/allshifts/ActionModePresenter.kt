/*
 * Toggles item selection on gestures while the selector is selectable, and starts action mode
 * through the delegated listener each time.
 */
package com.valnotix.wiw.scheduler.schedule.allshifts

import com.valnotix.wiw.multiselector.MultiSelector
import com.valnotix.wiw.multiselector.SelectableHolder

class ActionModePresenter(
    val multiSelector: MultiSelector,
    listener: ActionModeListener
) : ActionModeListener by listener {

    /**
     * Returns whether the gesture was consumed. When selectable, it flips the holder's selection,
     * asks the listener to start action mode, then passes the new state to selectedItemAction.
     * Otherwise nothing changes and it returns false.
     */
    fun onItemGesture(holder: SelectableHolder, selectedItemAction: (Boolean) -> Unit): Boolean {
        if (multiSelector.isSelectable) {
            val isSelected = isSelected(holder)
            multiSelector.setSelected(holder, !isSelected)
            startActionMode(multiSelector)

            selectedItemAction(!isSelected)
        }

        return multiSelector.isSelectable
    }

    /**
     * Looks the holder up by both adapter position and item id.
     */
    fun isSelected(holder: SelectableHolder): Boolean {
        return multiSelector.isSelected(holder.adapterPosition, holder.itemId)
    }
}
