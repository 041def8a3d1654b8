/*
 * Defines registration entry points, each pairing a name with an origin string.
 */
package com.valnotix.wiw.ondemandpay

enum class EntryPoint(val origin: String) {
    DASHBOARD("dashboard"),
    MY_HOURS("my-hours")
}
