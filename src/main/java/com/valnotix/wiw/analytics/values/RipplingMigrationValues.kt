/*
 * Holds the string values tracked for the migration flow. They cover the banner's button actions,
 * the screen an embedded view was opened from, and the choices on the cutover screen. Each group
 * is a sealed subclass that forwards its value upward, so a method can take one group without
 * accepting the others.
 */
package com.valnotix.wiw.analytics.values

sealed class RipplingMigrationValues(
    override val value: String,
) : AnalyticsValues {
    sealed class BannerAction(
        override val value: String
    ) : RipplingMigrationValues(
        value = value
    ) {
        data object LearnMore: BannerAction(
            value = "learn_more"
        )
        data object BookMeeting: BannerAction(
            value = "book_meeting"
        )
    }

    /**
     * Only these three objects fit where this type is expected, so adding a new source means
     * adding another object here.
     */
    sealed class EmbeddedRipplingSource(
        override val value: String
    ) : RipplingMigrationValues(
        value = value
    ) {
        data object MigrationBanner: EmbeddedRipplingSource(
            value = "migration_banner"
        )
        data object FindOutMoreScreen: EmbeddedRipplingSource(
            value = "find_out_more_screen"
        )
        data object CutoverBlockingScreen: EmbeddedRipplingSource(
            value = "cutover_blocking_screen"
        )
    }

    sealed class CutoverScreenAction(
        override val value: String
    ) : RipplingMigrationValues(
        value = value
    ) {
        data object SwitchWorkplace: CutoverScreenAction(
            value = "switch_workplace"
        )
        data object LogOut: CutoverScreenAction(
            value = "log_out"
        )
    }
}
