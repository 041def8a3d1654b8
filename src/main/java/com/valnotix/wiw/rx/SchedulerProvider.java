package com.valnotix.wiw.rx;

import com.cynovio.core.rx.AppScheduler;

import rx.Observable;

/**
 * Supplies the thread hop for RxJava 1 chains, as SchedulerProviderV2 does for RxJava 2.
 */
public class SchedulerProvider {

	public <T> Observable.Transformer<T, T> appScheduler()
	{
		return new AppScheduler<>();
	}
}
