/*
 * Holds the help-center path suffix opened from the trial empty state.
 */
@file:JvmName("OpenShiftRequestsListFragmentKt")

package com.valnotix.wiw.requests.list

const val OPENSHIFTS_HELPCENTER_SUFFIX = "articles/how-openshifts-work/"
