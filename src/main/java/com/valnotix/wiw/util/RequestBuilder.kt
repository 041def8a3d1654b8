package com.valnotix.wiw.util

/**
 * Base of the query builders: subclasses put values by key, and queryMap() hands them to a
 * request. A key put twice keeps the last value.
 */
abstract class RequestBuilder {

    private val queryValues = mutableMapOf<String, Any?>()

    protected fun putQueryValue(key: String, value: Any?) {
        queryValues[key] = value
    }

    open fun queryMap(): Map<String, Any?> = queryValues.toMap()
}
