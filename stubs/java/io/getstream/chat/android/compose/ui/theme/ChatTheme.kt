// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.getstream.chat.android.compose.ui.attachments.AttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.StreamAttachmentFactories
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.permissions.SystemAttachmentsPickerConfig

data class StreamColors(
    val appBackground: Color,
    val textHighEmphasis: Color,
    val textLowEmphasis: Color,
    val primaryAccent: Color,
    val borders: Color,
    val linkBackground: Color,
    val imageBackgroundMessageList: Color,
    val barsBackground: Color,
    val inputBackground: Color,
    val overlayDark: Color,
) {
    companion object {
        fun defaultColors(): StreamColors = StreamColors(
            appBackground = Color.White, textHighEmphasis = Color.Black, textLowEmphasis = Color.Gray,
            primaryAccent = Color(0xFF005FFF), borders = Color.LightGray, linkBackground = Color(0xFFE9F2FF),
            imageBackgroundMessageList = Color.LightGray, barsBackground = Color.White, inputBackground = Color.White,
            overlayDark = Color(0x99000000),
        )
    }
}

data class StreamShapes(val attachment: Shape) {
    companion object {
        fun defaultShapes(): StreamShapes = StreamShapes(attachment = RoundedCornerShape(16.dp))
    }
}

data class StreamTypography(
    val title1: TextStyle,
    val title3: TextStyle,
    val title3Bold: TextStyle,
    val body: TextStyle,
    val bodyBold: TextStyle,
    val captionBold: TextStyle,
    val footnote: TextStyle,
    val footnoteBold: TextStyle,
    val tabBar: TextStyle,
) {
    companion object {
        fun defaultTypography(): StreamTypography = StreamTypography(
            title1 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Medium),
            title3 = TextStyle(fontSize = 16.sp),
            title3Bold = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
            body = TextStyle(fontSize = 14.sp),
            bodyBold = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
            captionBold = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
            footnote = TextStyle(fontSize = 12.sp),
            footnoteBold = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
            tabBar = TextStyle(fontSize = 10.sp),
        )
    }
}

data class MessageBackgroundShapes(val top: Shape, val middle: Shape, val bottom: Shape, val none: Shape)

data class MessageTheme(
    val textStyle: TextStyle,
    val backgroundColor: Color,
    val backgroundBorder: BorderStroke?,
    val backgroundShapes: MessageBackgroundShapes,
    val linkStyle: TextStyle,
    val mentionColor: Color,
) {
    companion object {
        private fun default(background: Color) = RoundedCornerShape(16.dp).let { shape ->
            MessageTheme(
                textStyle = TextStyle(fontSize = 14.sp, color = Color.Black),
                backgroundColor = background,
                backgroundBorder = null,
                backgroundShapes = MessageBackgroundShapes(shape, shape, shape, shape),
                linkStyle = TextStyle(color = Color(0xFF005FFF)),
                mentionColor = Color(0xFF005FFF),
            )
        }

        fun defaultOwnTheme(): MessageTheme = default(Color(0xFFE9EAED))

        fun defaultOtherTheme(): MessageTheme = default(Color.White)
    }
}

data class MessageComposerTheme(val colors: StreamColors) {
    companion object {
        fun defaultTheme(colors: StreamColors = StreamColors.defaultColors()): MessageComposerTheme = MessageComposerTheme(colors)
    }
}

/** Factory of replaceable chat components; the plain components here have none to replace. */
interface ChatComponentFactory

fun interface ChannelNameFormatter {
    fun formatChannelName(channel: Channel, currentUser: User?): String
}

internal class ChatThemeValues(
    val colors: StreamColors,
    val typography: StreamTypography,
    val ownMessageTheme: MessageTheme,
    val otherMessageTheme: MessageTheme,
    val attachmentFactories: List<AttachmentFactory>,
)

/**
 * Outside any ChatTheme these defaults are used here, while the library's ChatTheme values fail
 * with an error when no ChatTheme provides them.
 */
internal val LocalChatTheme = staticCompositionLocalOf {
    ChatThemeValues(StreamColors.defaultColors(), StreamTypography.defaultTypography(),
        MessageTheme.defaultOwnTheme(), MessageTheme.defaultOtherTheme(), StreamAttachmentFactories.defaultFactories())
}

@Composable
fun ChatTheme(
    useDefaultSystemMediaPicker: Boolean = false,
    systemAttachmentsPickerConfig: SystemAttachmentsPickerConfig = SystemAttachmentsPickerConfig(),
    colors: StreamColors = StreamColors.defaultColors(),
    shapes: StreamShapes = StreamShapes.defaultShapes(),
    typography: StreamTypography = StreamTypography.defaultTypography(),
    attachmentFactories: List<AttachmentFactory> = StreamAttachmentFactories.defaultFactories(),
    componentFactory: ChatComponentFactory? = null,
    ownMessageTheme: MessageTheme = MessageTheme.defaultOwnTheme(),
    otherMessageTheme: MessageTheme = MessageTheme.defaultOtherTheme(),
    messageComposerTheme: MessageComposerTheme = MessageComposerTheme.defaultTheme(colors),
    content: @Composable () -> Unit,
) {
    // Only colors, typography, the two message themes and the attachment factories reach the
    // content here; shapes, the component factory, the composer theme and both picker settings are
    // ignored, unlike the library, which provides them through ChatTheme.
    CompositionLocalProvider(
        LocalChatTheme provides ChatThemeValues(colors, typography, ownMessageTheme, otherMessageTheme, attachmentFactories),
        content = content,
    )
}

object ChatTheme {
    /** The channel's name, or else the names of its other members. */
    val channelNameFormatter: ChannelNameFormatter = ChannelNameFormatter { channel, currentUser ->
        channel.name.ifBlank {
            channel.members.map { it.user }.filter { it.id != currentUser?.id }.joinToString { it.name.ifBlank { it.id } }
        }
    }

    internal val values: ChatThemeValues
        @Composable get() = LocalChatTheme.current
}
