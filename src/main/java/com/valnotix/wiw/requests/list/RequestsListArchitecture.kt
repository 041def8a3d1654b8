/*
 * Shared constants for the requests list: a log tag, package prefixes, tab positions, and the keys
 * built from those prefixes for a modified-request result and for saved view-model and presenter
 * state.
 */
package com.valnotix.wiw.requests.list

const val LD_LOGTAG = "RequestsListArchitecture"

const val REQUESTS_LIST_PREFIX = "com.valnotix.wiw.requests.list"
const val REQUESTS_PREFIX = "com.valnotix.wiw.requests"

/**
 * These positions index RequestsListActivityVM.fragments and match the fragment's own
 * REQUESTS_TAB_* values.
 */
const val TAB_TIME_OFF_REQUESTS = 0
const val TAB_SHIFT_REQUESTS = 1
const val TAB_OPEN_SHIFT_REQUESTS = 2

const val KEY_MODIFIED_REQUEST_ID = "$REQUESTS_PREFIX.result.modifiedRequest.id"

/**
 * This expands to the same literal key that RequestsListFragment.onDestroy removes from the
 * ConfigurationRetainer.
 */
const val SAVED_REQUESTS_LIST_VIEW_MODEL = "$REQUESTS_LIST_PREFIX.viewModel"

const val SAVED_TIME_OFF_REQUESTS_LIST_PRESENTER = "$REQUESTS_LIST_PREFIX.timeoff.presenter"
const val SAVED_SHIFT_REQUESTS_LIST_PRESENTER = "$REQUESTS_LIST_PREFIX.shift.presenter"
const val SAVED_OPENSHIFT_REQUESTS_LIST_PRESENTER = "$REQUESTS_LIST_PREFIX.openshift.presenter"
