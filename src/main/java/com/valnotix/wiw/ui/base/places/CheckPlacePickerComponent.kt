package com.valnotix.wiw.ui.base.places

// Dedicated component for CheckPlacePickerFragment
interface CheckPlacePickerComponent {
    /**
     * CheckPlacePickerFragment is the only type this component can inject.
     */
    fun inject(fragment: CheckPlacePickerFragment)
}
