/*
 * Serializable model whose single required field, launchdarkly, nests an LDAttributesDM object.
 */
package com.cynovio.core.model.identify

import kotlinx.serialization.Serializable

@Serializable
data class IdentifyResponseDM (

    val launchdarkly: LDAttributesDM

)
