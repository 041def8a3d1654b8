/*
 * Groups several ApiErrorV2 code-and-message pairs in one data class.
 */
package com.cynovio.core.model

data class ApiErrorResponse(val errors: List<ApiErrorV2>)
