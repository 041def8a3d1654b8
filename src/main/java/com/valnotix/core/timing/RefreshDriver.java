package com.valnotix.core.timing;

import com.valnotix.core.event.Refreshable;

/**
 * The RefreshDriver interface is a Refreshable that will notify listeners of impending Refreshes,
 * actual Refreshes, and allows requests for scheduled Refreshes.
 *
 */
public interface RefreshDriver extends Refreshable
{
	/**
	 * Schedule a refresh by the implementing object.
	 */
	public void scheduleRefresh();
}
