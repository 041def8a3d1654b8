/*
 * Loads the enabled time-off types through getTimeOffTypes for the concurrent refresh.
 */
package com.valnotix.wiw.requests

internal suspend fun RequestsRepository.fetchTimeOffTypes(): List<TimeOffRequestTypeViewModel> {
    return getTimeOffTypes()
}
