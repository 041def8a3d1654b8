package com.valnotix.wiw.shift.create

/**
 * Each request gets its own code so each returned result can be routed.
 */
const val REQUEST_CODE_SCHEDULE = 7730
const val REQUEST_CODE_POSITION = 7731
const val REQUEST_CODE_SITE = 7732
const val REQUEST_CODE_USER = 7733
const val REQUEST_CODE_USER_REBUILD = 7734
const val REQUEST_CODE_ELIGIBLE_EMPLOYEES = 7735
const val REQUEST_CODE_TAGS = 7736
const val REQUEST_CODE_TASKS = 7737
