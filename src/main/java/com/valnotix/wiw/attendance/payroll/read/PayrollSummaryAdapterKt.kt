/*
 * Declares a private, file-level labor column index constant.
 */
@file:JvmName("PayrollSummaryAdapterKt")

package com.valnotix.wiw.attendance.payroll.read

private const val LABOR_COLUMN_INDEX = 3
