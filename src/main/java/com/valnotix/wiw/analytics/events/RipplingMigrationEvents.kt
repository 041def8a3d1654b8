/*
 * Declares a closed set of migration analytics events: each singleton data object passes its
 * dotted lowercase key up as the AnalyticsEvents value.
 */
package com.valnotix.wiw.analytics.events

sealed class RipplingMigrationEvents(
    override val value: String
) : AnalyticsEvents {

    data object PreviewBackToWiw : RipplingMigrationEvents("migration.preview.back_to_wiw")

    data object BannerSelect : RipplingMigrationEvents("migration.banner.select")
    data object CutoverScreenShown : RipplingMigrationEvents("migration.cutover_screen.shown")
    data object CutoverScreenSelect : RipplingMigrationEvents("migration.cutover_screen.select")
    data object EmbeddedRipplingOpen : RipplingMigrationEvents("migration.embedded_rippling.open")
}
