package com.cynovio.core.model

/**
 * An error the API answered with. The API sends the code as a number or as a string, so it is an
 * Int or a String here; -1 when there is none.
 */
class ApiError(message: String?, val code: Any?) : Exception(message)
