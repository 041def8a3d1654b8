/*
 * Holds one fixed composable for the create/update channel screen: a close icon tinted with the
 * on-primary color.
 */
package com.valnotix.wiw.workchat

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.valnotix.wiw.R

/**
 * Draws a close drawable but announces "Back" to accessibility services.
 */
internal val createUpdateChannelCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_close_vector),
        contentDescription = "Back",
        tint = colorResource(id = R.color.colorOnPrimary)
    )
}
