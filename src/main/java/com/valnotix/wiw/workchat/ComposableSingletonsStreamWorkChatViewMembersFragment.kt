/*
 * Holds the title text and back icon for the members list screen. Both are tinted with the
 * on-primary color and built once as top-level values.
 */
package com.valnotix.wiw.workchat

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.valnotix.wiw.R
import com.valnotix.wiw.ui.ThemedText

/**
 * The label comes from the members string resource and is drawn at 20 sp.
 */
internal val viewMembersTitle: @Composable () -> Unit = {
    ThemedText(
        text = stringResource(R.string.members),
        color = colorResource(id = R.color.colorOnPrimary),
        fontSize = 20.sp
    )
}

/**
 * Uses the same drawable, description and tint as the channel detail back icon. Keep the two in
 * step.
 */
internal val viewMembersBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_back_vector),
        contentDescription = "Back",
        tint = colorResource(id = R.color.colorOnPrimary)
    )
}
