/*
 * Holds the extra and result keys for the application detail screen, most of them built on
 * HIRE_APPLICATION_DETAIL_PREFIX. For example, POSTING_ID becomes
 * "com.valnotix.wiw.hire.application.detail.posting.id", the same literal that
 * HireApplicationDetailActivity passes to ArchivedEmailActivity and reads back in
 * onActivityResult.
 */
package com.valnotix.wiw.hire.applicationdetail

const val HIRE_APPLICATION_DETAIL_PREFIX = "com.valnotix.wiw.hire.application.detail"

const val SAVED_HIRE_APPLICATION_DETAIL_PRESENTER = "saved_hire_application_detail_presenter"

const val SAVED_HIRE_APPLICATION_VIEW_MODEL = "saved_application_detail_vm"

const val POSTING_ID = "$HIRE_APPLICATION_DETAIL_PREFIX.posting.id"

const val APPLICATION_ID = "$HIRE_APPLICATION_DETAIL_PREFIX.application.id"

const val FIRST_NAME = "$HIRE_APPLICATION_DETAIL_PREFIX.first.name"

const val APPLICANT_DETAILS_SCREEN = "applicantDetails"

const val KEY_MODIFIED_APPLICATION_ID = "$HIRE_APPLICATION_DETAIL_PREFIX.result.modifiedApplication.id"

const val KEY_APPLICANT_ARCHIVED = "$HIRE_APPLICATION_DETAIL_PREFIX.result.archived"

const val KEY_APPLICANT_NOTIFIED_AND_ARCHIVED = "$HIRE_APPLICATION_DETAIL_PREFIX.result.notified"

const val KEY_APPLICANT_DROPPED_STATE = "$HIRE_APPLICATION_DETAIL_PREFIX.moved"
