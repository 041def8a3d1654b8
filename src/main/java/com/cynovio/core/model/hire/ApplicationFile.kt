/*
 * Immutable value type of four strings: id, type, download and name.
 */
package com.cynovio.core.model.hire

data class ApplicationFile(
    val id: String,
    val type: String,
    val download: String,
    val name: String
)
