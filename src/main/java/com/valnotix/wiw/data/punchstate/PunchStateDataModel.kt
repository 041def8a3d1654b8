/*
 * Pair of punch-in/out availability flags, either given directly or read from a legacy PunchState.
 */
package com.valnotix.wiw.data.punchstate

import com.cynovio.core.model.PunchState

data class PunchStateDataModel(
        val canPunchIn: Boolean,
        val canPunchOut: Boolean
) {
    constructor(legacyPunchState: PunchState) : this(
            canPunchIn = legacyPunchState.canPunchIn(),
            canPunchOut = legacyPunchState.canPunchOut()
    )
}
