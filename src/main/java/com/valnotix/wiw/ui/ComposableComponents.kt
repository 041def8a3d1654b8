/*
 * Provides shared Compose UI pieces: a text wrapper with the app's default color and font, a modal
 * loading dialog, and a message dialog with cancel and confirm buttons. The alert dialog draws its
 * text and button labels through the text wrapper, while the loading dialog repeats the same font
 * and color settings on a plain Text. Colors come from color resources, so they are resolved for
 * the current configuration. Each dialog is shown while it stays in composition, so callers hide
 * it by no longer composing it, usually from the callbacks they pass in.
 */
package com.valnotix.wiw.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.valnotix.wiw.R
import com.valnotix.wiw.ui.compose.ThemeAwareLoadingAnimation
import java.util.Locale

/**
 * Every default is read when the function is called, so callers can override only the color, font,
 * size, overflow or line limit they need. With the default maxLines of Int.MAX_VALUE there is no
 * line limit, so text wraps onto as many lines as it needs.
 */
@Composable
fun ThemedText(
    text: String,
    color: Color = colorResource(R.color.colorOnSecondary),
    fontFamily: FontFamily = FontFamily(Font(R.font.source_sans_pro)),
    fontSize: TextUnit = 16.sp,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontFamily = fontFamily,
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Renders the wrapper with its defaults in the IDE preview only.
 */
@Preview
@Composable
fun PreviewThemedText() {
    ThemedText(text = "When I Work")
}

/**
 * The default onDismissRequest does nothing, and back press and outside taps are turned off below.
 * The dialog therefore stays up until the caller removes it from composition.
 */
@Composable
fun LoadingDialog(
    onDismissRequest: () -> Unit = {},
    message: String = stringResource(id = R.string.loading),
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        // The padding comes after the size, so the card's content area is 200 - 2×16 = 168dp
        // square.
        Card(
            modifier = Modifier
                .size(200.dp)
                .padding(16.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.colorSurface)),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The fixed 48dp box gives the animation a set, centered area whatever size it
                // reports.
                Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
                    ThemeAwareLoadingAnimation(
                    )
                }
                Spacer(Modifier.height(16.dp))
                // Because the card has a fixed size, the text is limited to three lines and then
                // cut with an ellipsis, so a long message cannot push past the card.
                Text(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = 12.dp),
                    color = colorResource(R.color.colorOnSecondary),
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.source_sans_pro)),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    text = message
                )
            }
        }
    }
}

/**
 * onDismissRequest defaults to onCancel, so a back press or a tap outside acts like pressing
 * Cancel unless the caller passes its own handler.
 */
@Composable
fun ThemedAlertDialog(
    message: String = stringResource(R.string.leave_channel_modal_message),
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
    confirmText: String = "OK",
    cancelText: String = "Cancel",
    onDismissRequest: () -> Unit = onCancel
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(
            shape = MaterialTheme.shapes.extraSmall,
            color = colorResource(R.color.colorSurface),
            tonalElevation = 6.dp,
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ThemedText(
                    text = message,
                    color = colorResource(R.color.colorOnSecondary)
                )
                Spacer(Modifier.height(16.dp))
                // Arrangement.End puts both buttons at the right edge, with Cancel first and
                // confirm last.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Neither button closes the dialog itself. The caller's onCancel or onConfirm
                    // must stop composing it.
                    TextButton(onClick = onCancel) {
                        // Labels are uppercased with the device's default locale, so "Cancel"
                        // becomes "CANCEL".
                        ThemedText(
                            text = cancelText.uppercase(Locale.getDefault()),
                            color = colorResource(R.color.colorPrimary)
                        )
                    }
                    TextButton(onClick = onConfirm) {
                        ThemedText(
                            text = confirmText.uppercase(Locale.getDefault()),
                            color = colorResource(R.color.colorPrimary)
                        )
                    }
                }
            }
        }
    }
}
