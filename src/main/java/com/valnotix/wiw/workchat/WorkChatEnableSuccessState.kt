package com.valnotix.wiw.workchat

import com.cynovio.core.util.ui.ViewState

/**
 * Work chat was turned on for the account.
 */
object WorkChatEnableSuccessState : ViewState()
