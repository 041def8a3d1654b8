package com.valnotix.wiw.hire.applicationdetail

/**
 * Action target names; any code comparing against these strings must use the same values.
 */
const val CLOSING_TARGET = "close"
const val CONSIDERING_TARGET = "moveToConsidering"
