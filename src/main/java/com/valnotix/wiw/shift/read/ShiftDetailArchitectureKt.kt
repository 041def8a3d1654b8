/*
 * Two string keys and result codes 204 and 205, compiled into a JVM class named
 * ShiftDetailArchitectureKt.
 */
@file:JvmName("ShiftDetailArchitectureKt")

package com.valnotix.wiw.shift.read

const val SHIFT_DETAIL_DIALOG_FRAGMENT = "detail_dialog"

const val TASKS_REFRESH = "tasks_refresh"

const val RESULT_DELETED = 204

const val RESULT_UNASSIGNED = 205
