/*
 * Declares one injection entry point taking an AvailabilityEditFragment.
 */
package com.valnotix.wiw.availability.edit

interface AvailabilityEditComponent {
    fun inject(fragment: AvailabilityEditFragment)
}
