package com.valnotix.wiw.picker

import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * Provides picker activities with their different arguments
 */
sealed class PickerDataBundle : Parcelable {
    /**
     * Returns the last selected [Parcelable] objects
     */
    abstract fun getLastSelectedItems(): List<Parcelable>

    /**
     * Must return a string resource id, shown as the picker screen's title.
     */
    @StringRes
    abstract fun getScreenTitle(): Int
}
