/*
 * Lists the navigation outcomes the channel detail screen can emit: going back to the channel
 * list, starting an intent, or showing a document file.
 */
package com.valnotix.wiw.workchat

import android.content.Intent
import com.valnotix.wiw.documents.DocumentVM
import java.io.File

sealed class ChannelDetailNavigationEvents {
  object ToChannelList : ChannelDetailNavigationEvents()
  data class LaunchIntent(val intent: Intent) : ChannelDetailNavigationEvents()
  data class DisplayDocument(val document: Pair<File, DocumentVM>) : ChannelDetailNavigationEvents()
}
