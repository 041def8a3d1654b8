/*
 * Scoped component whose only job is injecting a SelectPositionFragment's fields.
 */
package com.valnotix.wiw.onboarding.positions

@SelectPositionScope
interface SelectPositionComponent {
    fun inject(fragment: SelectPositionFragment)
}
