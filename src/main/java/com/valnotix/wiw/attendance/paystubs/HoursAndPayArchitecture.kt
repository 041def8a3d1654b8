/*
 * Declares one package-level string constant holding a namespaced key.
 */
package com.valnotix.wiw.attendance.paystubs

const val SAVED_PRESENTER = "com.valnotix.wiw.MyHours.savedPresenter"
