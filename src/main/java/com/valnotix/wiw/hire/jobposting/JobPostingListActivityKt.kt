/*
 * Holds the screen name used when logging tab gestures.
 */
@file:JvmName("JobPostingListActivityKt")

package com.valnotix.wiw.hire.jobposting

const val POSTING_SCREEN = "posting"
