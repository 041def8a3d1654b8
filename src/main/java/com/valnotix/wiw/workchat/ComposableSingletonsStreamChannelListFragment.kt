/*
 * Holds fixed composables for the channel list screen: a full-screen loading view, an empty avatar
 * overlay and the close icon of the create-conversation sheet. Each is built once as a top-level
 * value, so the same instance is reused across recompositions.
 */
package com.valnotix.wiw.workchat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.valnotix.wiw.R
import com.valnotix.wiw.ui.compose.ThemeAwareLoadingAnimation

/**
 * Fills all available space with the surface color, so the loading view covers everything behind
 * it.
 */
internal val channelListLoadingContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.colorSurface)),
        contentAlignment = Alignment.TopStart
    ) {
        // Aligning the child to Center overrides the box's TopStart default. The 40 dp animation
        // therefore sits in the middle of the full-size surface.
        ThemeAwareLoadingAnimation(
            modifier = Modifier.size(40.dp).align(Alignment.Center)
        )
    }
}

// Channel avatars get no extra overlay content
internal val channelListEmptyAvatarContent: @Composable BoxScope.() -> Unit = {

}

/**
 * Uses Image rather than Icon, so no tint is applied and the drawable shows in its own colors.
 */
internal val channelListCloseCreateSheetIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_clock_in_close),
        contentDescription = "Close Create Conversation Sheet"
    )
}
