// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.compose.ui.components.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** A grey circle with the initials (the image is not loaded). */
@Composable
fun Avatar(
    imageUrl: String,
    initials: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    userName: String? = null,
) {
    val description = contentDescription ?: userName
    Box(
        modifier.clip(CircleShape).background(Color.LightGray)
            .semantics { if (description != null) this.contentDescription = description },
        contentAlignment = Alignment.Center,
    ) {
        Text(initials)
    }
}
