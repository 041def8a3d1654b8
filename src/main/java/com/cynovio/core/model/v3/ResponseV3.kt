package com.cynovio.core.model.v3

import com.cynovio.core.util.serializers.DelegateSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Response that holds either data or an error.
 */
@Serializable(with = ResponseV3.Serializer::class)
sealed class ResponseV3<T> {
    @Serializable
    data class DataResponse<T>(val data: T) : ResponseV3<T>()

    @Serializable
    data class ErrorResponse<T>(val error: ApiErrorV3) : ResponseV3<T>()

    /**
     * Flatten data and error into a single data-class so that both can be serialized and deserialized as one object
     */
    @Serializable
    data class PolymorphicResponse<T>(val error: ApiErrorV3? = null, val data: T? = null)

    @Suppress("FunctionName")
    companion object {
    }

    /**
     * Retrieves the [DataResponse.data] for data responses
     * @throws ApiErrorV3 for error responses
     */
    fun errorOrData(): T {
        // The cast below holds because ResponseV3 has only these two subclasses.
        return if (this is ErrorResponse) {
            throw error
        } else (this as DataResponse).data
    }

    /**
     * Serializer class that allows us to take the polymorphic error/data response and transform it to something usable
     */
    class Serializer<T>(parent: KSerializer<T>) : DelegateSerializer<ResponseV3<T>, PolymorphicResponse<T>>(
        PolymorphicResponse.serializer(parent)
    ) {
        /**
         * Only one field is set here; the other keeps its null default.
         */
        override fun serialize(data: ResponseV3<T>) = when(data) {
            is DataResponse -> PolymorphicResponse(data = data.data)
            is ErrorResponse -> PolymorphicResponse(error = data.error)
        }

        override fun deserialize(data: PolymorphicResponse<T>): ResponseV3<T> {
            // A non-null error wins even when data is also present, and null data always becomes
            // an error, so a null T never yields a DataResponse.
            return if (data.data == null || data.error != null) {
                // With neither data nor error present, a placeholder error is built so callers
                // still get something to throw.
                val error = data.error ?: ApiErrorV3("-1", "error parsing error", "couldn't parse error message")
                ErrorResponse(
                    error
                )
            } else DataResponse(data.data)
        }
    }
}
