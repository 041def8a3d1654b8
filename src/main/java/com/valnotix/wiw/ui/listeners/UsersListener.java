package com.valnotix.wiw.ui.listeners;

import com.valnotix.core.model.User;

import java.util.Map;

/**
 * Taken in at {@link User} loading tasks. Implemented by any calling code that wishes to be notified
 * when users have finished loading.
 */

public interface UsersListener {

	/**
	 * Called once users have loaded, with users keyed by id.
	 */
	void onUsersLoaded(Map<Long, User> aUserMap);
}
