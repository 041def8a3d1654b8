/*
 * Runs the given suspending dismiss action once, returning after it completes.
 */
package com.valnotix.wiw.workchat

private suspend fun runDismissBottomSheetSecond(dismissBottomSheet: suspend () -> Unit) {
    dismissBottomSheet()
}
