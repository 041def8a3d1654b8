package com.valnotix.wiw.requests.detail

/**
 * Shared Int code. Whoever sets it and whoever checks it must use this same value.
 */
const val SHIFT_REQUEST_CODE_MODIFIED = 21
