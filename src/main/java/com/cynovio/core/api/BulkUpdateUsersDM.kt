/*
 * Serializable wrapper that sends a list of NewUserDM values under the users key.
 */
package com.cynovio.core.api

import kotlinx.serialization.Serializable

@Serializable
data class BulkUpdateUsersDM(val users : List<NewUserDM>)
