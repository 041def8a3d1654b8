/*
 * Holds the extra-key prefix PromoteWebActivity's IntentBuilder passes to its base class.
 */
package com.valnotix.wiw.onboarding

object PromoteWebKeys {
    const val PREFIX = "com.valnotix.wiw.onboarding.promoteWeb"
}
