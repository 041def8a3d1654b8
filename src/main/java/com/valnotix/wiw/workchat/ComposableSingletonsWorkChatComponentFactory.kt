/*
 * Holds one fixed composable: the down-arrow icon shown for scrolling to the bottom.
 */
package com.valnotix.wiw.workchat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

/**
 * The tint uses the platform's android.R.color.white, not an app color, so it stays white whatever
 * the app's theme colors are.
 */
internal val scrollToBottomIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.KeyboardArrowDown,
        contentDescription = "Scroll to bottom",
        tint = colorResource(id = android.R.color.white)
    )
}
