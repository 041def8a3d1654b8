/*
 * Carries one EmployeeActivityListItem as an immutable value, compared and copied by data-class
 * equality.
 */
package com.valnotix.wiw.clockin

data class ShowBottomSheetEvent(
    val item: EmployeeActivityListItem
)
