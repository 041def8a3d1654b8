/*
 * Parcelable view model that keeps only the matched flag, copied from the domain model by the
 * secondary constructor.
 */
package com.valnotix.wiw.integrations

import android.os.Parcelable
import com.cynovio.core.model.RipplingUserMatchDM
import kotlinx.parcelize.Parcelize

@Parcelize
data class RipplingUserMatchVM(
    val matched: Boolean
) : Parcelable {
    constructor(dm: RipplingUserMatchDM) : this(dm.matched)
}
