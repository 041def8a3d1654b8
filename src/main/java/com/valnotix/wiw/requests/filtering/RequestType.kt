/*
 * Enumerates three request kinds: shift, open shift and time off.
 */
package com.valnotix.wiw.requests.filtering

enum class RequestType {
    SHIFT, OPENSHIFT, TIMEOFF
}
