/*
 * Kinds of channel change: renaming it, removing members or adding members.
 */
package com.valnotix.wiw.workchat

enum class ChannelUpdateOperation {
	UPDATE_NAME, REMOVE_MEMBERS, ADD_MEMBERS
}
