/*
 * Enum with three constants: NORMAL, PENDING and ALL.
 */
package com.valnotix.wiw.employee.management

enum class Type {
    NORMAL, PENDING, ALL
}
