/*
 * Keys for saving the open shift request detail and declined applicants presenters, all built from
 * one shared prefix.
 */
package com.valnotix.wiw.requests.detail

const val OPENSHIFT_REQUESTS_DETAIL_PREFIX = "com.valnotix.wiw.requests.openshift.detail"
const val SAVED_OPENSHIFT_REQUEST_DETAIL_PRESENTER =
    "$OPENSHIFT_REQUESTS_DETAIL_PREFIX.presenter"

const val DECLINED_APPLICANTS_PREFIX = "$OPENSHIFT_REQUESTS_DETAIL_PREFIX.declinedApplicants"
const val SAVED_DECLINED_APPLICANTS_PRESENTER =
    "$DECLINED_APPLICANTS_PREFIX.presenter"
