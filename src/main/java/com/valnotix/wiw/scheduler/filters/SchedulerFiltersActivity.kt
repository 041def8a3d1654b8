package com.valnotix.wiw.scheduler.filters

/**
 * Request codes that tell activity results apart; each must stay distinct.
 */
const val REQUEST_CODE_SCHEDULE = 7730
const val REQUEST_CODE_POSITION = 7731
const val REQUEST_CODE_SITE = 7732
const val REQUEST_CODE_TAGS = 7733
const val REQUEST_CODE_USERS = 9_821
