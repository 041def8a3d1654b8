package com.valnotix.wiw.requests.detail

/**
 * Top-level constant, so other files in this package can use it without referring to the activity
 * class.
 */
const val OPENSHIFT_REQUEST_CODE_MODIFIED = 22
