/*
 * Adapts an RxJava Action1 for the error path: each received object is cast to Throwable and
 * handed, with the stored latch, to DataHarness._lambda$cancelAllRequestsForUser$14.
 */
package com.valnotix.core.test.base;

import java.util.concurrent.CountDownLatch;

import rx.functions.Action1;

final class CancelRequestsErrorAction implements Action1
{
	private final CountDownLatch latch;

	private CancelRequestsErrorAction(CountDownLatch latch)
	{
		this.latch = latch;
	}

	private static Action1 createAction(CountDownLatch latch)
	{
		return new CancelRequestsErrorAction(latch);
	}

	public static Action1 of(CountDownLatch latch)
	{
		return new CancelRequestsErrorAction(latch);
	}

	@Override
	public void call(Object error)
	{
		// Anything other than a Throwable makes the cast throw ClassCastException.
		DataHarness._lambda$cancelAllRequestsForUser$14(this.latch, (Throwable) error);
	}
}
