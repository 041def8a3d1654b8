/*
 * Hides the given Material 3 sheet state, suspending until its hide animation ends.
 */
package com.valnotix.wiw.workchat

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun hideSheetState(sheetState: SheetState) {
    sheetState.hide()
}
