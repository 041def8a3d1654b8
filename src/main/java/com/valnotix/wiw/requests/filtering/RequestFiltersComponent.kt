/*
 * Declares one injection entry point taking a RequestFiltersActivity.
 */
package com.valnotix.wiw.requests.filtering

interface RequestFiltersComponent {
    fun inject(activity: RequestFiltersActivity)
}
