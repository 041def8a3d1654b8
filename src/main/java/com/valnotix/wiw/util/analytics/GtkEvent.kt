/*
 * Fixed analytics event descriptions for an experiment, where each entry sets action, experiment
 * name and variation and keeps defaults for event, category and screen.
 */
package com.valnotix.wiw.util.analytics

// Good to know Test (GTK) analytic names associated with experiment name
enum class GtkEvent(
    var event: String = "Experiment",
    var action: String,
    var category: String = "mobile app",
    var screen: String = "",
    var type: String = "",
    var experimentName: String,
    var variation: String
) {
    /**
     * Both entries set type to screen but leave screen empty, and reuse the action text as
     * experiment name.
     */
    SWAPS_DROPS_USER_CLICKED_CTA(
        action = "Clicked Swap/Drop CTA | Good to Know Cards Test",
        type = "screen",
        experimentName = "Clicked Swap/Drop CTA | Good to Know Cards Test",
        variation = "Swap/Drop"
    ),

    SWAPS_DROPS_USER_DISMISSED_CARD(
        action = "Dismissed Swap/Drop CTA | Good to Know Cards Test",
        type = "screen",
        experimentName = "Dismissed Swap/Drop CTA | Good to Know Cards Test",
        variation = "Swap/Drop"
    )
}
