/*
 * Runs a background tick thread that notifies listeners with onWillRefresh, calls the subclass's
 * refresh with the current time, notifies onRefresh, then sleeps for the interval, repeating until
 * stop is requested. The constructor calls start(), so ticks can begin as soon as the object
 * exists, and refresh may run before a subclass constructor body has run. stop() sets a flag that
 * the loop reads under the object's lock, then joins the thread. start() clears the flag and
 * creates a fresh thread. A latch made for each tick lets isRefreshInProgress report whether a
 * tick is still notifying.
 */
package com.valnotix.core.timing;

import com.valnotix.core.event.RefreshListener;
import com.valnotix.core.util.log.CrashlyticsLog;

import java.security.InvalidParameterException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Abstract {@code RefreshDriver} implementation which simply invokes {@code refresh(long aTick)} on a timer
 * that can be configured by implementers.
 *
 */
public abstract class IntervalRefreshDriver implements RefreshDriver
{
	private static final String LOGTAG = IntervalRefreshDriver.class.getSimpleName();
	/**
	 * Counts constructed drivers, guarded by the class lock; its value when start() runs becomes
	 * the tick thread's name suffix, e.g. "-3" for the third driver.
	 */
	private static int sNumDrivers = 0;

	private List<RefreshListener> mListeners;
	private long mLastTick;
	private long mTickInterval;
	private Thread mTickThread = null;
	private boolean mStopRequested = false;
	/**
	 * Replaced by a new one-count latch at each tick and counted down after the last onRefresh;
	 * null until the first tick.
	 */
	private CountDownLatch mRefreshInProgress;

	public IntervalRefreshDriver(long aInterval)
	{
		synchronized (IntervalRefreshDriver.class)
		{
			sNumDrivers++;
		}
		// The counter has already been incremented, so a rejected interval still raises it.
		if (aInterval <= 0)
		{
			CrashlyticsLog.e(LOGTAG, "Specified interval of " + aInterval + "ms is invalid.");
			throw new InvalidParameterException("Specified interval must be greater than 0 ms.");
		}
		// Copy-on-write lets listeners be added or removed from other threads while the tick
		// thread iterates over a snapshot.
		mListeners = new CopyOnWriteArrayList<>();
		mTickInterval = aInterval;
		start();
	}

	public void start()
	{
		synchronized (this)
		{
			mStopRequested = false;
		}
		mTickThread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{

				while (!shouldStop())
				{
					long currentTime = System.currentTimeMillis();
					if (currentTime - mLastTick > mTickInterval)
					{
						mRefreshInProgress = new CountDownLatch(1);
						for (RefreshListener listener : mListeners)
						{
							listener.onWillRefresh(IntervalRefreshDriver.this);
						}
						refresh(currentTime);
						for (RefreshListener listener : mListeners)
						{
							listener.onRefresh(IntervalRefreshDriver.this, currentTime);
						}
						mRefreshInProgress.countDown();
						try
						{
							// Sleeping after the listeners run makes ticks the interval plus the
							// refresh time apart, e.g. 1000 ms plus 200 ms of work gives about
							// 1200 ms.
							Thread.sleep(mTickInterval);
						} catch (InterruptedException e)
						{
							CrashlyticsLog.e(LOGTAG, "Refresh timer interrupted and unable to sleep. Stopping the timer.");
							// Called from the tick thread, stop() only sets the flag and returns,
							// so the loop ends at its next check.
							stop();
						}
					}
				}
			}
		}, "IntervalRefreshDriver-TickThread-" + sNumDrivers);
		CrashlyticsLog.d(LOGTAG, "Starting mTickThread...");
		mTickThread.start();
		CrashlyticsLog.d(LOGTAG, "start() completed");
	}

	public synchronized boolean isStarted()
	{
		// Stays true after stop() is requested until the loop actually exits.
		if (mTickThread.isAlive())
		{
			return true;
		}
		return false;
	}

	public synchronized boolean shouldStop()
	{
		return mStopRequested;
	}

	public void stop()
	{
		synchronized (this)
		{
			mStopRequested = true;
		}
		// The tick thread cannot wait for itself to finish
		if (Thread.currentThread() == mTickThread)
		{
			return;
		}
		try
		{
			// Can block for up to a full interval if the thread is sleeping, because the sleep is
			// not interrupted.
			mTickThread.join();
		} catch (InterruptedException e)
		{
			//Nothing to do
		}
	}

	@Override
	public boolean isRefreshInProgress()
	{
		// True from the start of a tick until the countDown after the last onRefresh, for example
		// while refresh(currentTime) is running.
		if (mRefreshInProgress != null && mRefreshInProgress.getCount() > 0)
		{
			return true;
		}
		return false;
	}

	@Override
	public void scheduleRefresh()
	{
		// Ticks come only from the timer thread, so an explicit request always throws.
		throw new UnsupportedOperationException("Interval refresh drivers do not support scheduling");
	}

	@Override
	public void addRefreshListener(RefreshListener aListener)
	{
		mListeners.add(aListener);
	}

	@Override
	public void removeRefreshListener(RefreshListener aListener)
	{
		mListeners.remove(aListener);
	}

	@Override
	public void removeAllRefreshListeners()
	{
		mListeners.clear();
	}
}
