package com.valnotix.wiw.onboarding.addemployee

/**
 * Tag identifying this screen's fragment in log output.
 */
private const val LOGTAG = "AddEmployeeFragment"
