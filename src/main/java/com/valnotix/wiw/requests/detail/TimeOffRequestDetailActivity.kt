package com.valnotix.wiw.requests.detail

/**
 * Request code value. It must not match other request codes handled by the same caller.
 */
const val TIMEOFF_REQUEST_CODE_MODIFIED = 11
