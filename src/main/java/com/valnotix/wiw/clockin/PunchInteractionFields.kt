/*
 * Holds compile-time string keys for the fields of a punch interaction, each key equal to its own
 * constant name, covering the action, error code, coordinates, device type and punch details.
 */
package com.valnotix.wiw.clockin

object PunchInteractionFields {
    const val action = "action"
    const val errorCode = "errorCode"
    const val userCoordinates = "userCoordinates"
    const val destinationCoordinates = "destinationCoordinates"
    const val deviceType = "deviceType"
    const val punchId = "punchId"
    const val punchUserId = "punchUserId"
    const val punchState = "punchState"
}
