/*
 * Body for creating a location; the place may be left out and then defaults to null.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateLocationDataModelRequest(
    val name: String,
    val address: String,
    val place: GooglePlaceDataModel? = null
)
