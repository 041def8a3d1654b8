package com.valnotix.wiw.trialawareness

/**
 * Help center path used by the status screen's button when web links are disabled.
 */
const val HELP_CENTER_TRIAL_AWARENESS_SUFFIX = "articles/upgrading-to-a-paid-plan-computer"
