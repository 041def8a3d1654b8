package com.valnotix.wiw.itempicker

interface ItemPickerView {
    fun render(state: ItemPickerViewState)
}
