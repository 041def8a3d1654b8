package com.valnotix.wiw.hire

/**
 * Shared top-level time-to-live constant for hire data.
 */
const val HIRE_TIME_TO_LIVE = 5
