/*
 * Supplies the fixed set of onboarding motivation options, each pairing a string key with a string
 * resource label. listMotivations only delegates to the private builder, which creates the list
 * afresh on every call, and streamline-payroll is the only entry carrying nested choices.
 */
package com.valnotix.wiw.onboarding.fre.model

import com.valnotix.wiw.R

class MotivationsRepository {
    fun listMotivations(): List<MotivationVM> {
        return buildMotivationsList()
    }

    /**
     * The expression body runs again on each call, so the mutable isSelected flags in returned
     * MotivationListVM items are never shared between callers; nested items start unselected by
     * default.
     */
    private fun buildMotivationsList() = listOf(
        MotivationVM(key = "save-time-building-schedule", label = R.string.motivation_save_time),
        MotivationVM(key = "track-hours-and-availability", label = R.string.motivation_track_hours),
        MotivationVM(key = "better-shift-coverage", label = R.string.motivation_better_coverage),
        MotivationVM(
            key = "easy-team-communication",
            label = R.string.motivation_easy_communication
        ),
        MotivationVM(key = "manage-time-off-request", label = R.string.motivation_manage_pto),
        MotivationVM(
            key = "streamline-payroll", label = R.string.motivation_streamline_payroll, related = listOf(
                MotivationListVM(
                    motivation = MotivationVM(
                        key = "use-wiw-payroll",
                        label = R.string.motivation_payroll_use
                    )
                ),
                MotivationListVM(
                    motivation = MotivationVM(
                        key = "use-payroll-integration",
                        label = R.string.motivation_payroll_integrate
                    )
                )
            )
        ),
        MotivationVM(key = "manage-labor-costs", label = R.string.motivation_manage_costs)
    )
}
