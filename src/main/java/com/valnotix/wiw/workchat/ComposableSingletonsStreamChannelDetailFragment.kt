/*
 * Holds fixed composable lambdas for the channel detail screen: a back arrow, an overflow icon,
 * three menu labels, a camera attach icon and a composer placeholder. Each is a top-level value
 * created once, so callers can pass the same lambda instance as a slot argument instead of
 * building a new one on every recomposition. Colors, strings, drawables and the font are looked up
 * from app resources when the lambda is composed, so they follow the current configuration. No
 * state is shared between them.
 */
package com.valnotix.wiw.workchat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.valnotix.wiw.R

import io.getstream.chat.android.ui.common.state.messages.composer.MessageComposerState

/**
 * Tinted with the on-primary color, the same way as the overflow icon below.
 */
internal val channelDetailBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_back_vector),
        contentDescription = "Back",
        tint = colorResource(id = R.color.colorOnPrimary)
    )
}

internal val channelDetailMoreIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.MoreVert,
        contentDescription = "More",
        tint = colorResource(id = R.color.colorOnPrimary)
    )
}

/**
 * The three menu labels use the same color and font. Change all three together to keep the menu
 * matching.
 */
internal val channelDetailViewMembersText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.view_members),
        color = colorResource(id = R.color.colorOnSecondary),
        fontFamily = FontFamily(Font(R.font.source_sans_pro))
    )
}

internal val channelDetailManageChannelText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.manage_channel),
        color = colorResource(id = R.color.colorOnSecondary),
        fontFamily = FontFamily(Font(R.font.source_sans_pro))
    )
}

internal val channelDetailLeaveConversationText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.leave_conversation),
        color = colorResource(id = R.color.colorOnSecondary),
        fontFamily = FontFamily(Font(R.font.source_sans_pro))
    )
}

/**
 * The drawable is a camera outline, but accessibility services announce it as "Attach".
 */
internal val channelDetailAttachIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_camera_outline),
        contentDescription = "Attach",
        tint = colorResource(id = R.color.main_icon)
    )
}

/**
 * Matches a slot type that receives the Stream chat MessageComposerState, but discards it with
 * `_`, so the hint looks the same in every composer state.
 */
internal val channelDetailComposerHint: @Composable (MessageComposerState) -> Unit = { _ ->
    Text(
        text = stringResource(R.string.message_composer_hint),
        color = colorResource(id = R.color.text_alt_2),
        fontFamily = FontFamily(Font(R.font.source_sans_pro))
    )
}
