/*
 * Defines an integer code constant for the shift requests list.
 */
package com.valnotix.wiw.requests.list

const val RESULT_DISPLAY_REQUEST_DELETED_MODAL = 7371
