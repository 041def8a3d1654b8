/*
 * Lists the environment tags, where toString gives the lowercase tagName rather than the constant
 * name.
 */
package com.valnotix.wiw.mercury.model

enum class MercuryTag(val tagName: String) {
    PRODUCTION("production"),
    STAGING("staging"),
    DEVELOPMENT("development"),
    ACCEPTANCE("acceptance"),
    INTERNAL("internal");

    override fun toString(): String {
        return tagName
    }
}
