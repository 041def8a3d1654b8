/*
 * Holds the employee picker screen's list fragments, titles, selection and tab flags, optional
 * position, and a search query that stays editable.
 */
package com.valnotix.wiw.employee.picker

import com.valnotix.wiw.onboarding.positions.PositionVM

data class EmployeePickerActivityVM (
	val locationId: Long?,
	val fragments: List<BaseEmployeePickerListFragment>,
	val titles: List<Int>,
	val allowMultiSelect: Boolean,
	val showQualifiedTab: Boolean,
	val position: PositionVM? = null,
	var searchQuery: String = ""
)
