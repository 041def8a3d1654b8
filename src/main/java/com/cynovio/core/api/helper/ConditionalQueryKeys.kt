package com.cynovio.core.api.helper

/**
 * Conditional query keys used as parameters for api calls
 */
enum class ConditionalQueryKeys(private val key: String) {
    EQUALS("[eq]"),
    GREATER_THAN("[gt]"),
    GREATER_THAN_EQUALS("[gte]"),
    LESS_THAN("[lt]"),
    LESS_THAN_EQUALS("[lte]"),
    ONE("[1]"),
    ZERO("[0]");

    /**
     * String templates use the bracketed key, like "[gte]", not the constant name.
     */
    override fun toString(): String {
        return key;
    }
}
