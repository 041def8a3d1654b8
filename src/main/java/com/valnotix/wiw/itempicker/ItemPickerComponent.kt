/*
 * Lets the item picker's activity and bottom sheet receive their injected members.
 */
package com.valnotix.wiw.itempicker

interface ItemPickerComponent {
    fun inject(activity: ItemPickerActivity)
    fun inject(bottomSheetFragment: ItemPickerBottomSheetFragment)
}
