package com.valnotix.wiw.requests

/**
 * A plain Int day count, kept const so it inlines at compile time.
 */
const val REQUESTS_FUTURE_REQUESTS_NUM_DAYS = 9001
