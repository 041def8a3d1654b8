package com.valnotix.wiw.workchat

import io.getstream.chat.android.compose.ui.theme.ChatComponentFactory

/**
 * The app's chat component factory, handed to ChatTheme by WorkChatTheme. Its scroll-to-bottom
 * button shows [scrollToBottomIcon]; the chat stand-in has no components to replace.
 */
class WorkChatComponentFactory : ChatComponentFactory
