/*
 * Declares injection of dependencies into a StreamWorkChatViewMembersFragment instance.
 */
package com.valnotix.wiw.workchat

interface StreamWorkChatViewMembersComponent {
  fun inject(fragment: StreamWorkChatViewMembersFragment)
}
