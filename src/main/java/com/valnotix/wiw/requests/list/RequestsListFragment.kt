package com.valnotix.wiw.requests.list

/**
 * Kept distinct so add and filter results can be told apart.
 */
const val REQUEST_CODE_ADD = 1
const val REQUEST_CODE_FILTER = 2
