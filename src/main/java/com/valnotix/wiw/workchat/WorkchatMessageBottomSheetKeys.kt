/*
 * Holds fragment tag constants for the message sheets.
 */
package com.valnotix.wiw.workchat

object WorkchatMessageBottomSheetKeys {
    const val PREFIX = "com.valnotix.wiw.workchat.messageBottomSheet"
    /**
     * The tag under which the emoji picker is added and looked up.
     */
    const val BOTTOM_SHEET = "$PREFIX.bottomSheetFragment"
}
