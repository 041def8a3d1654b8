package com.valnotix.wiw.workchat

import io.getstream.chat.android.compose.ui.theme.ChatComponentFactory

/**
 * The app's chat component factory, handed to ChatTheme by WorkChatTheme; it keeps every default
 * component.
 */
class WorkChatComponentFactory : ChatComponentFactory
