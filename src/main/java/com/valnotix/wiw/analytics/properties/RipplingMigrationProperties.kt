/*
 * Names two analytics properties for a migration flow, each a data object holding its snake_case
 * string.
 */
package com.valnotix.wiw.analytics.properties

sealed class RipplingMigrationProperties(
    override val value: String
) : AnalyticsProperties {
    data object IsPreviewMode : RipplingMigrationProperties("is_preview_mode")
    data object MigrationStatus : RipplingMigrationProperties("migration_status")
}
