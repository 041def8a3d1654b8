/*
 * Holds the shared intent-extra and saved-state keys, the tab indices for the four hiring stages,
 * and an activity request code.
 */
package com.valnotix.wiw.hire.applicationlist

const val APPLICANT_TRANSITION_BACKGROUND_NAME = "transition_background_name"
const val SAVED_HIRE_APPLICATION_LIST_PRESENTER = "saved_posting_presenter"
const val SAVED_HIRE_APPLICATION_ACTIVITY_LIST_PRESENTER = "saved_posting_presenter_act"

const val TAB_APPLIED = 0
const val TAB_CONSIDERING = 1
const val TAB_INTERVIEWING = 2
const val TAB_HIRED = 3

const val HIRE_APPLICANT_MODIFIED_REQUEST_CODE = 33
