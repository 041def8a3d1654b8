/*
 * Holds a decoded response's annotations and optional creator users, the users taken from the
 * "users" key. expandedAnnotations builds the same flat, read-only, day-by-day list as
 * AnnotationList.
 */
package com.cynovio.core.model

import java.util.ArrayList
import java.util.Collections
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnnotationListResponse(
    @SerialName("users")
    val creators: List<User>? = null,
    val annotations: List<AnnotationDataModel>,
) {
    /**
     * Computed anew on each access: an annotation that is not multi-day adds only itself, and a
     * multi-day one with elapsedDays 3 adds four entries.
     */
    val expandedAnnotations: List<AnnotationDataModel>
        /**
         * @return a flat List of AnnotationDataModel, with multi-day annotations expanded into their individual days.
         */
        get() {
            val flatAnnotations = ArrayList<AnnotationDataModel>()

            // Break down multi-day annotations into individual days
            for (annotation in annotations) {
                flatAnnotations.add(annotation)
                if (annotation.isMultiDay) {
                    if (annotation.elapsedDays >= 1) {
                        for (dayIndex in 1..annotation.elapsedDays) {
                            flatAnnotations.add(annotation.copyForExpandedAnnotations(dayIndex.toInt()))
                        }
                    }
                }
            }
            return Collections.unmodifiableList(flatAnnotations)
        }
}
