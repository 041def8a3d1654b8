/*
 * Callbacks the chat navigation view provides: work-chat item visibility, unread count, logout and
 * an Rx transformer.
 */
package com.valnotix.wiw.workchat

import rx.Observable

interface ChatNavigationContract {
	interface View {
		fun visibleWhenChatDisabled() : Boolean
		fun setWorkChatItemVisible(visible: Boolean)
		fun updateUnreadCount(unreadCountText: String)
		fun logout()
		fun <T> applyScheduleTransformer(): Observable.Transformer<T, T>
	}
}
