/*
 * Declares a top-level constant string for use across this package.
 */
package com.valnotix.wiw.employee.overtime

const val TAG_CONFIRMATION_MODAL = "confirmationModal"
