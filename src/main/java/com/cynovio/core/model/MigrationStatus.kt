/*
 * Three migration stages, each carrying a string value that matches its constant name.
 */
package com.cynovio.core.model

enum class MigrationStatus(val value: String) {
    CUTOVER("CUTOVER"),
    ADMIN_IMPLEMENTATION("ADMIN_IMPLEMENTATION"),
    READY_FOR_ADMIN("READY_FOR_ADMIN")
}
