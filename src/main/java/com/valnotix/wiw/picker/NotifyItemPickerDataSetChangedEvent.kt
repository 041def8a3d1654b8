package com.valnotix.wiw.picker

/**
 * Used to notify adapter view when the underlying
 * data set changes value, so the correct type of item
 * can be updated
 */
sealed class NotifyItemPickerDataSetChangedEvent {
    /**
     * These objects carry no data. Which object is sent alone tells the adapter which picker list
     * changed.
     */
    object LocationsPickerDataSetChangedEvent : NotifyItemPickerDataSetChangedEvent()
    object PositionsPickerDataSetChangedEvent : NotifyItemPickerDataSetChangedEvent()
    object NoPositionsPickerDataSetChangedEvent : NotifyItemPickerDataSetChangedEvent()
    object SelectPositionDataSetChangedEvent : NotifyItemPickerDataSetChangedEvent()
    object JobSitesPickerDataSetChangedEvent : NotifyItemPickerDataSetChangedEvent()
    object FilterableEmployeePickerDatasetChangedEvent : NotifyItemPickerDataSetChangedEvent()
    object GenericDataSetChangedEvent : NotifyItemPickerDataSetChangedEvent()
}
