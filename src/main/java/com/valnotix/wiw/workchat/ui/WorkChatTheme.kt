/*
 * Builds the work chat theme from the chat library's default colors, shapes, typography and
 * message themes, overriding selected fields with app resources and the Source Sans Pro font
 * family. The color set built first is shared: the general theme uses it as it is, and the
 * composer theme gets a copy with its own border, text and overlay colors. A custom media
 * attachment factory takes the place of the library's built-in media one. The result, together
 * with a custom component factory, goes into ChatTheme, which wraps the caller's content.
 */
package com.valnotix.wiw.workchat.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp

import com.valnotix.wiw.R
import com.valnotix.wiw.workchat.WorkChatComponentFactory

import io.getstream.chat.android.compose.ui.attachments.AttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.StreamAttachmentFactories
import io.getstream.chat.android.compose.ui.attachments.factory.UnsupportedAttachmentFactory
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.theme.MessageBackgroundShapes
import io.getstream.chat.android.compose.ui.theme.MessageComposerTheme
import io.getstream.chat.android.compose.ui.theme.MessageTheme
import io.getstream.chat.android.compose.ui.theme.StreamColors
import io.getstream.chat.android.compose.ui.theme.StreamShapes
import io.getstream.chat.android.compose.ui.theme.StreamTypography
import io.getstream.chat.android.ui.common.permissions.SystemAttachmentsPickerConfig
import io.getstream.chat.android.ui.common.permissions.VisualMediaType

/**
 * Place this around any chat UI. The content is rendered inside ChatTheme, so the chat components
 * beneath it read these values.
 */
@Composable
fun WorkChatTheme(
    content: @Composable() () -> Unit,
) {

    // ChatTheme Customization

    val SourceSansProFontFamily = FontFamily(
        Font(R.font.source_sans_pro),
        Font(R.font.source_sans_pro_bold, FontWeight.Bold)
    )

    // Borders are transparent in this shared set. The composer theme further down swaps in
    // R.color.main_border, so the composer gets a border color while components using this set get
    // transparent ones.
    val colors = StreamColors
        .defaultColors()
        .copy(
            appBackground = colorResource(id = R.color.colorSurface),
            textHighEmphasis = colorResource(id = R.color.colorOnSurface),
            textLowEmphasis = colorResource(id = R.color.colorOnSecondary),
            primaryAccent = colorResource(id = R.color.colorPrimaryAccessible),
            borders = colorResource(id = android.R.color.transparent),
            linkBackground = colorResource(id = R.color.colorSurface),
            imageBackgroundMessageList = colorResource(id = R.color.colorSurface),
            barsBackground = colorResource(id = R.color.colorSurface),
            inputBackground = colorResource(id = R.color.colorSurface),
            overlayDark = colorResource(id = R.color.main_icon)
        )

    // Only the attachment shape changes, to 3 dp rounded corners, which matches the 3 dp message
    // bubble shapes set below. All other shapes keep the library defaults.
    val shapes = StreamShapes.defaultShapes().copy(
        attachment = RoundedCornerShape(Dp(3F))
    )

    // Each overridden style is a copy of the library default with only its font family swapped, so
    // size, weight and line height stay as the library defines them. Styles not listed here keep
    // the default font family.
    val typography = StreamTypography.defaultTypography().copy(
        title3 = StreamTypography.defaultTypography().title3.copy(
            fontFamily = SourceSansProFontFamily
        ),
        bodyBold = StreamTypography.defaultTypography().bodyBold.copy(
            fontFamily = SourceSansProFontFamily
        ),
        body = StreamTypography.defaultTypography().body.copy(
            fontFamily = SourceSansProFontFamily
        ),
        captionBold = StreamTypography.defaultTypography().captionBold.copy(
            fontFamily = SourceSansProFontFamily
        ),
        footnote = StreamTypography.defaultTypography().footnote.copy(
            fontFamily = SourceSansProFontFamily
        ),
        footnoteBold = StreamTypography.defaultTypography().footnoteBold.copy(
            fontFamily = SourceSansProFontFamily
        ),
        title3Bold = StreamTypography.defaultTypography().title3Bold.copy(
            fontFamily = SourceSansProFontFamily
        ),
        tabBar = StreamTypography.defaultTypography().tabBar.copy(
            fontFamily = SourceSansProFontFamily
        ),
        title1 = StreamTypography.defaultTypography().title1.copy(
            fontFamily = SourceSansProFontFamily
        )
    )

    // The custom media factory comes first, followed by every default factory except the built-in
    // MEDIA one, so media attachments have no library renderer left to claim them.
    // UnsupportedAttachmentFactory is appended last, after the filtered defaults.
    val attachmentFactories = listOf(WorkChatMediaAttachmentFactory()) +
            StreamAttachmentFactories
        .defaultFactories()
        .filter { it.type != AttachmentFactory.Type.BuiltIn.MEDIA } +
            listOf(UnsupportedAttachmentFactory)

    // The system picker is used for attachments, limited to images, and allows several to be
    // picked at once. Own and other message themes differ only in colors: own bubbles use the
    // primary accent background and other bubbles the highlight color. Both get four 3 dp corner
    // shapes, a zero-width transparent border, and an underlined link style in their text color.
    ChatTheme(
        useDefaultSystemMediaPicker = true,
        systemAttachmentsPickerConfig = SystemAttachmentsPickerConfig(
            visualMediaAllowMultiple = true,
            visualMediaType = VisualMediaType.IMAGE
        ),
        colors = colors,
        shapes = shapes,
        typography = typography,
        attachmentFactories = attachmentFactories,
        componentFactory = WorkChatComponentFactory(),
        ownMessageTheme = MessageTheme.defaultOwnTheme().copy(
            linkStyle = TextStyle(
                color = colorResource(id = R.color.workchat_your_message_text),
                fontFamily = SourceSansProFontFamily,
                textDecoration = TextDecoration.Underline
            ),
            backgroundColor = colorResource(R.color.colorPrimaryAccessible),
            mentionColor = colorResource(id = R.color.workchat_your_message_text),
            textStyle = TextStyle(
                color = colorResource(id = R.color.workchat_your_message_text),
                fontFamily = SourceSansProFontFamily
            ),
            backgroundShapes = MessageBackgroundShapes(
                RoundedCornerShape(Dp(3F)),
                RoundedCornerShape(Dp(3F)),
                RoundedCornerShape(Dp(3F)),
                RoundedCornerShape(Dp(3F))
            ),
            backgroundBorder = BorderStroke(
                width = Dp(0F),
                color = colorResource(id = android.R.color.transparent)
            ),
        ),
        otherMessageTheme = MessageTheme.defaultOtherTheme().copy(
            linkStyle = TextStyle(
                color = colorResource(id = R.color.workchat_their_message_text),
                fontFamily = SourceSansProFontFamily,
                textDecoration = TextDecoration.Underline
            ),
            backgroundColor = colorResource(R.color.workchat_their_message_highlight),
            backgroundBorder = BorderStroke(
                width = Dp(0F),
                color = colorResource(id = android.R.color.transparent)
            ),
            mentionColor = colorResource(id = R.color.colorPrimaryAccessible),
            backgroundShapes = MessageBackgroundShapes(
                RoundedCornerShape(Dp(3F)),
                RoundedCornerShape(Dp(3F)),
                RoundedCornerShape(Dp(3F)),
                RoundedCornerShape(Dp(3F))
            ),
            textStyle = TextStyle(
                color = colorResource(id = R.color.workchat_their_message_text),
                fontFamily = SourceSansProFontFamily
            )
        ),
        messageComposerTheme = MessageComposerTheme.defaultTheme(
            colors = colors.copy(
                borders = colorResource(id = R.color.main_border),
                textHighEmphasis = colorResource(id = R.color.colorOnSecondary),
                overlayDark = colorResource(id = R.color.colorOnSurface),
                appBackground = colorResource(id = R.color.colorSurface),
                textLowEmphasis = colorResource(id = R.color.main_icon),
            ),
        ),
        content = content
    )

}
