/*
 * Holds the extra keys CreateWorkplaceActivity's IntentBuilder writes, each namespaced under
 * PREFIX.
 */
package com.valnotix.wiw.onboarding

object CreateWorkplaceActivityKeys {

    const val PREFIX = "com.valnotix.wiw.onboarding.createworkplace"

    const val ARG_PHONE_NUMBER = "$PREFIX.key.phoneNumber"
    const val ARG_IS_FROM_EXISTING_USER = "$PREFIX.key.isFromExistingUser"
    const val ARG_INDUSTRY_ID = "$PREFIX.key.industryId"
}
