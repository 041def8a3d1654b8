package com.valnotix.wiw.requests.detail.openshift

/**
 * Keep this value distinct from other codes handled by the same receiver.
 */
const val OPENSHIFT_REQUEST_CODE_MODIFIED = 22
