package com.valnotix.wiw.onboarding

internal object CreateWorkplaceKeys {
    const val PREFIX = "com.valnotix.wiw.onboarding.createworkplace"
    /**
     * Built from PREFIX, so it reads
     * com.valnotix.wiw.onboarding.createworkplace.key.isFromExistingUser.
     */
    const val KEY_IS_FROM_EXISTING_USER = "$PREFIX.key.isFromExistingUser"
}
