package com.valnotix.wiw.requests.data

/**
 * Table names of the open shift request database, as its Room implementation creates them.
 */
object OpenShiftRequestsDb {
    const val OPEN_SHIFT_REQUESTS_TABLE_NAME = "openshift_requests"
    const val SHIFTS_TABLE_NAME = "openshift_requests_shifts"
}
