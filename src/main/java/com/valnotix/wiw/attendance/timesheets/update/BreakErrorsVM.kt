/*
 * Pairs a break's id with the error message reported for it.
 */
package com.valnotix.wiw.attendance.timesheets.update

data class BreakErrorsVM(val id: Long, val errorMessage: String)
