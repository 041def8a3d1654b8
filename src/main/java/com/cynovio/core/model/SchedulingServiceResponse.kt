/*
 * Models a scheduling-service reply as either a data variant or an error variant, encoded through
 * a flat wrapper with optional errors and data fields. The nested serializer maps each variant to
 * that wrapper and back, and errorOrData unwraps the data or throws the error.
 */
package com.cynovio.core.model

import com.cynovio.core.util.serializers.DelegateSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SchedulingServiceResponse.Serializer::class)
sealed class SchedulingServiceResponse<T> {
    class Serializer<T>(parent: KSerializer<T>)
        : DelegateSerializer<SchedulingServiceResponse<T>, PolymorphicResponse<T>>(PolymorphicResponse.serializer(parent)) {
        /**
         * Each variant fills only its own wrapper field and leaves the other null.
         */
        override fun serialize(data: SchedulingServiceResponse<T>): PolymorphicResponse<T> {
            return when (data) {
                is DataResponse -> PolymorphicResponse(data = data.data)
                is ErrorResponse -> PolymorphicResponse(errors = data.errors)
            }
        }

        // Anything other than data without errors is an error; a missing error body gets a placeholder error.
        override fun deserialize(data: PolymorphicResponse<T>): SchedulingServiceResponse<T> {
            // A body carrying both data and errors is treated as an error.
            return if (data.data != null && data.errors == null) {
                DataResponse(data = data.data)
            } else {
                ErrorResponse(errors = data.errors ?: SchedulingServiceError(listOf(ApiErrorV2("-1", "error parsing error: couldn't parse error message"))))
            }
        }
    }

    fun errorOrData(): T = when (this) {
        is DataResponse -> data
        is ErrorResponse -> throw errors
    }

    data class DataResponse<T>(val data: T) : SchedulingServiceResponse<T>()
    data class ErrorResponse<T>(val errors: SchedulingServiceError) : SchedulingServiceResponse<T>()

    /**
     * Both fields default to null, so either may be absent from the encoded body.
     */
    @Serializable
    data class PolymorphicResponse<T>(
        val errors: SchedulingServiceError? = null,
        val data: T? = null
    )

    companion object {
    }
}
