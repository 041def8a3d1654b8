package com.valnotix.core.timing;

import com.valnotix.core.event.RefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for simple {@code RefreshDriver} implementations.
 * It notifies RefreshListeners and keeps track of current refresh status.
 *
 */
public abstract class RefreshHelper implements RefreshDriver
{
	private List<RefreshListener> mListeners = new ArrayList<>();
	private volatile boolean mRefreshInProgress = false;

	/**
	 * Perform a refresh right away, notifying listeners before and after it.
	 */
	@Override
	public void scheduleRefresh()
	{
		// The whole cycle holds the instance lock, so listener changes from other threads wait
		// until it ends. The order is always will-refresh, refresh, then the refresh
		// notifications.
		synchronized (this)
		{
			mRefreshInProgress = true;
			notifyWillRefresh();
			refresh(System.currentTimeMillis());
			notifyRefresh();
			mRefreshInProgress = false;
		}

	}

	/**
	 * Notify listeners that a &quot;will refresh&quot; event has happened.
	 */
	public void notifyWillRefresh()
	{
		synchronized (this)
		{
			for (int i = 0; i < mListeners.size(); i++)
			{
				mListeners.get(i).onWillRefresh(this);
			}
		}
	}

	/**
	 * Notify listeners that a &quot;refresh&quot; event has happened.
	 */
	public void notifyRefresh()
	{
		// Read once before locking, so every listener receives the same timestamp, even if the
		// lock is acquired later.
		long currentTime = System.currentTimeMillis();
		synchronized (this)
		{
			for (int i = 0; i < mListeners.size(); i++)
			{
				mListeners.get(i).onRefresh(this, currentTime);
			}
		}
	}

	/**
	 * Is the RefreshDriver currently in the middle of refreshing?
	 * For the sake of simple RefreshHelpers, true is returned only while scheduleRefresh()
	 * is refreshing and notifying RefreshListeners.
	 */
	@Override
	public boolean isRefreshInProgress()
	{
		// Read without the lock, so this does not block while a cycle is running.
		return mRefreshInProgress;
	}

	/**
	 * Register the given aListener to be notified of Refresh cycles.
	 *
	 * @param aListener the RefreshListener to notify of Refresh cycles
	 */
	@Override
	public void addRefreshListener(RefreshListener aListener)
	{
		synchronized (this)
		{
			mListeners.add(aListener);
		}
	}

	/**
	 * Remove aListener from the list of listeners to be notified of Refresh cycles.
	 *
	 * @param aListener the RefreshListener to remove from the list of notification Refresh cycles.
	 */
	@Override
	public void removeRefreshListener(RefreshListener aListener)
	{
		synchronized (this)
		{
			mListeners.remove(aListener);
		}
	}

	@Override
	public void removeAllRefreshListeners()
	{
		synchronized (this)
		{
			mListeners.clear();
		}
	}
}
