
/*
 * Top-level constants: integer codes 332 to 334, a string key, and a log tag taken from the
 * activity's class name.
 */
package com.valnotix.wiw.shift.read

const val REQUEST_CODE_SHIFT_REQUEST_CHANGED = 332

const val REQUEST_TASK_CHANGED = 333

val LOGTAG: String = ShiftDetailActivity::class.simpleName.toString()

const val REQUEST_ABSENCE_REPORTED = 334

const val TASKS = "TASKS"
