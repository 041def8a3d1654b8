/*
 * Pairs each entry type with a fixed integer code, 0 through 2.
 */
package com.cynovio.core.model.attendance

enum class Type(val type: Int) {
    GENERAL(0),
    IN(1),
    OUT(2);
}
