/*
 * Adapts an RxJava Action1 so that each emitted item is cast to RequestBundle and passed, together
 * with the latch given at creation, to DataHarness._lambda$cancelAllRequestsForUser$13.
 */
package com.valnotix.core.test.base;

import com.valnotix.core.model.RequestBundle;

import java.util.concurrent.CountDownLatch;

import rx.functions.Action1;

final class CancelRequestsAction implements Action1
{
	private final CountDownLatch latch;

	private CancelRequestsAction(CountDownLatch latch)
	{
		this.latch = latch;
	}

	private static Action1 createAction(CountDownLatch latch)
	{
		return new CancelRequestsAction(latch);
	}

	/**
	 * Each call builds a new instance; the latch is held in a final field and never replaced.
	 */
	public static Action1 of(CountDownLatch latch)
	{
		return new CancelRequestsAction(latch);
	}

	@Override
	public void call(Object o)
	{
		// An item that is not a RequestBundle makes this cast throw ClassCastException before
		// DataHarness is reached.
		DataHarness._lambda$cancelAllRequestsForUser$13(this.latch, (RequestBundle) o);
	}
}
