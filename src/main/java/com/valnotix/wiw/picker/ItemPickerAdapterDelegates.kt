package com.valnotix.wiw.picker

import com.amulyakhare.textdrawable.TextDrawable
import com.valnotix.wiw.bus.RxBus2

/**
 * The size is a fixed 60 pixels and is not scaled for screen density.
 */
fun getRoundTextDrawable(letter: String, color: Int): TextDrawable =
    TextDrawable.builder()
        .beginConfig()
        .width(60)  // width in px
        .height(60) // height in px
        .endConfig()
        .buildRound(letter, color)

/**
 * Position 0 is the NA row, and it is selected exactly when nothing else is. For example, in
 * single-select with {2} selected, clicking 5 gives {5}, and clicking 5 again falls back to {0}.
 */
fun setSelectionStateForItemClick(
    position: Int,
    selector: SelectedPositionIdsMap,
    event: NotifyItemPickerDataSetChangedEvent = NotifyItemPickerDataSetChangedEvent.GenericDataSetChangedEvent
) {

    if (position == 0) {
        selector.clear()
    } else {
        if (selector.isSelected(0)) { // unselect first one for all cases
            selector.setSelected(0, false)
        }
    }

    selector.setSelected(position, !selector.isSelected(position))

    // single selection
    if (!selector.allowMultiSelect) {
        // filter builds a new list, so deselecting inside forEach does not iterate the selector
        // while it changes.
        selector.getSelected()
            .filter { it != 0 && it != position } // position 0 means NA
            .forEach {
                selector.setSelected(it, false)
            }
    }

    // Verify if something is selected if not select NA
    if (selector.isEmpty()) {
        selector.setSelected(0, true)
    }

    sendNotifyEvent(event)
}

private fun sendNotifyEvent(event: NotifyItemPickerDataSetChangedEvent) {
    RxBus2.send(event)
}
