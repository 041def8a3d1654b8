package com.valnotix.wiw.hire.jobposting

// TAB INDEX
// The pager holds all the user's postings, both active and inactive
// There is a fragment per tab that filters the postings according to whether or not they are
// archived
const val TAB_ACTIVE_POSTINGS = 0
const val TAB_INACTIVE_POSTINGS = 1

// SAVING WHILE BACKGROUNDED
const val SAVED_JOB_POSTING_LIST_VIEW_MODEL = "saved_posting_vm"
/**
 * Only a prefix: the presenter provider appends a random number to it.
 */
const val SAVED_JOB_POSTING_LIST_PRESENTER = "saved_posting_presenter"

// REQUEST CODES
const val HIRE_ARCHIVED_ON_DETAIL_REQUEST_CODE = 34
