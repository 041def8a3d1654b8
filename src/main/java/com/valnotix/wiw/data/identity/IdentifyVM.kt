/*
 * A serializable holder for an identify response, built from the domain model by wrapping its
 * launchdarkly data in LDAttributesVM.
 */
package com.valnotix.wiw.data.identity

import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.identify.IdentifyResponseDM
import kotlinx.serialization.Serializable

@Serializable
@OpenForTesting
data class IdentifyVM(
    val ldAttributes: LDAttributesVM?
) {
    constructor(dm: IdentifyResponseDM) : this(
        ldAttributes = LDAttributesVM(dm.launchdarkly)
    )
}
