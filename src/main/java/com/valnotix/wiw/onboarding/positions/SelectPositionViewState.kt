/*
 * Immutable snapshot of what the position-selection screen should show; every field defaults to
 * false or null, so callers set only the flags that apply.
 */
package com.valnotix.wiw.onboarding.positions

data class SelectPositionViewState(
    val isAddingPosition: Boolean = false,
    val showError: String? = null,
    val showPositions: List<PositionVM>? = null,
    val showSelectedPositions: List<PositionVM>? = null,
    val isLoadingPositions: Boolean = false,
    val selectPosition: Boolean = false,
    val addedPosition: PositionVM? = null,
    val showTextInputError: Int? = null,
)
