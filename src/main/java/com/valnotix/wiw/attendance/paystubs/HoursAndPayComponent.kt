/*
 * Declares an injector interface whose single method takes a HoursAndPayFragment.
 */
package com.valnotix.wiw.attendance.paystubs

interface HoursAndPayComponent {
    fun inject(fragment: HoursAndPayFragment)
}
