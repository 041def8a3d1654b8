/*
 * Maps a data model to a ShiftchainViewModel and passes null through as null.
 */
package com.valnotix.wiw.data.shifts

import com.cynovio.core.model.ShiftchainDataModel

fun ShiftchainDataModel?.toShiftchainVM(): ShiftchainViewModel? =
    this?.let { shiftchainDataModel ->
        ShiftchainViewModel(shiftchainDataModel)
    }
