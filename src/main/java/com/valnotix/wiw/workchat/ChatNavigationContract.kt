package com.valnotix.wiw.workchat

/**
 * The unread count arrives already formatted as text.
 */
interface ChatNavigationContract {
	interface View {
		fun visibleWhenChatDisabled() : Boolean
		fun setWorkChatItemVisible(visible: Boolean)
		fun updateUnreadCount(unreadCountText: String)
		fun logout()
	}
}
