package com.valnotix.wiw.clockin.fragment

object ClockOutErrorKeys {
    /**
     * The prefix keeps retained-item keys apart from other screens' keys.
     */
    private const val PREFIX = "com.valnotix.wiw.clockin.fragment.clockOutError"

    /**
     * Unprefixed, and equal to the key ClockOutErrorFragmentArgs writes.
     */
    const val PUNCH_STATE_ERROR_CODE = "errorCode"

    // key under which the presenter is kept in the ConfigurationRetainer
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
