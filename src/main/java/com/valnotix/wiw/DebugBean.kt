/*
 * Enumerates four entries, each pairing an identifier string with a name string as read-only
 * properties.
 */
package com.valnotix.wiw

enum class DebugBean(val debugId: String, val debugName: String) {
  DEFAULT("AND-3717", "genericServerError"),
  API_401_ERRORS("AND-3774", "api401Error"),
  AND_3781_LOGGING("AND-3781", "and3781AdditionalLogging"),
  AND_4201_UNDELIVERABLE_EXCEPTIONS("AND-4201", "and4201UndeliverableExceptionLogging")
}
