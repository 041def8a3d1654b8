/*
 * Turns a Places autocomplete prediction into a place id, the full display text with no highlight
 * styling applied, and its type names lowercased in the device's default locale.
 */
package com.valnotix.wiw.places

import android.text.SpannableString
import com.google.android.libraries.places.api.model.AutocompletePrediction
import java.util.Locale

data class PlacePrediction(
    val id: String,
    val fullText: SpannableString,
    val types: List<String>,
) {
    companion object {
        fun fromAutocompletePrediction(
            prediction: AutocompletePrediction
        ) = PlacePrediction(
            id = prediction.placeId,
            fullText = prediction.getFullText(null),
            types = prediction.types.map { it.lowercase(Locale.getDefault()) },
        )
    }
}
