/*
 * Holds an API error's code, title and untyped payload as a serializable exception that can be
 * thrown.
 */
package com.cynovio.core.model.v3

import com.cynovio.core.util.serializers.AnySerializer
import kotlinx.serialization.Serializable

/**
 * The errorData field needs AnySerializer because kotlinx.serialization has no built-in serializer
 * for Any?.
 */
@Serializable
data class ApiErrorV3(
    val code: String,
    val title: String,
    @Serializable(with = AnySerializer::class)
    val errorData: Any?
) : Exception()
