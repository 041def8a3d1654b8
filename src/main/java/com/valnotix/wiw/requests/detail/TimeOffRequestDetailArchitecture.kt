/*
 * String keys for the time-off detail screen, including the retained presenter's key.
 */
package com.valnotix.wiw.requests.detail

const val TIMEOFF_REQUESTS_DETAIL_PREFIX = "com.valnotix.wiw.requests.timeoff.detail"
const val SAVED_TIME_OFF_DETAIL_PRESENTER = "com.valnotix.wiw.requests.timeoff.detail.presenter"
