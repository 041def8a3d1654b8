package com.valnotix.wiw.ui.base.loading;

import com.valnotix.core.model.gson.GsonBase;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Class that allows for objects to register as listeners to wait for data to load.
 */
public abstract class AbstractDataLoader<T extends GsonBase> implements DataLoadListener<T> {

	private boolean mLoadStarted = false;
	private T mData;
	/**
	 * Listeners that ask before data arrive wait here and are each called once, then dropped.
	 */
	private Queue<DataLoadListener> mWaitingForLoad = new ArrayDeque<>();

	private synchronized void notifyListenersWaitingForLoad(T aData) {
		while (mWaitingForLoad.peek() != null) {
			DataLoadListener listener = mWaitingForLoad.remove();
			listener.onDataLoaded(aData);
		}
	}

	/**
	 * A null delivery still drains the queue but does not count as loaded, so later callers are
	 * queued again.
	 */
	public boolean isDataLoaded() {
		return mData != null;
	}

	/**
	 * Fire off a load request
	 */
	public void loadData() {
		onDataLoadStart();
		startDataLoad();
	}

	public abstract void startDataLoad();

	/**
	 * Synchronized with onDataLoaded so a listener cannot be queued just after the queue was
	 * drained.
	 */
	public synchronized void needsData(DataLoadListener<T> aListener) {
		if (isDataLoaded()) {
			aListener.onDataLoaded(mData);
		} else {
			mWaitingForLoad.add(aListener);
		}
	}

	/**
	 * on data loaded callback. iterate over listeners and call their on data loaded callbacks.
	 */
	@Override
	public void onDataLoaded(final T aData) {
		synchronized (this) {
			mData = aData;
			notifyListenersWaitingForLoad(mData);
		}
	}
}
