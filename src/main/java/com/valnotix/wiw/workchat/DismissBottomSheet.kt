/*
 * Hides a Compose bottom sheet with its animation, then clears the flag that keeps the sheet
 * shown.
 */
package com.valnotix.wiw.workchat

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal fun dismissBottomSheet(
    scope: CoroutineScope,
    sheetState: SheetState,
    showBottomSheet: MutableState<Boolean>,
) {
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        // The flag is cleared only once the sheet has really ended up hidden, so a cancelled hide
        // leaves the sheet shown.
        if (!sheetState.isVisible) {
            showBottomSheet.value = false
        }
    }
}
