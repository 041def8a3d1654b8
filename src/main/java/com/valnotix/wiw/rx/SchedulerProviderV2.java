/*
 * Hands out RxJava 2 transformers and schedulers that decide which threads a stream subscribes on
 * and which it delivers results on. Most of the nested transformers subscribe on the io pool and
 * observe on the Android main thread. The exceptions are singleIoScheduler (io both ways),
 * singleComputationalScheduler (computation both ways) and singleFixedPoolScheduler (a shared
 * 20-thread pool in, main thread out). Each transformer method builds a new instance on every
 * call, and the nested classes hold no fields except the fixed pool. ui, io and computation return
 * the raw schedulers for callers that place subscribeOn and observeOn themselves.
 */
package com.valnotix.wiw.rx;

import com.cynovio.core.rx.AppSchedulerV2;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

import org.reactivestreams.Publisher;

public class SchedulerProviderV2 {

	public <T> ObservableTransformer<T, T> appScheduler()
	{
		// The threads for this transformer are chosen by AppSchedulerV2 itself.
		return new AppSchedulerV2<>();
	}

	public <T> SingleTransformer<T, T> singleScheduler()
	{
		return new SingleSchedulerV2<T>();
	}

	public <T> MaybeTransformer<T, T> maybeScheduler()
	{
		return new MaybeSchedulerV2<T>();
	}

	public <T> SingleTransformer<T, T> singleComputationalScheduler()
	{
		return new SingleComputationalSchedulerV2<T>();
	}

	public <T> SingleTransformer<T, T> singleIoScheduler()
	{
		return new SingleIoSchedulerV2<>();
	}

	public <T> SingleTransformer<T, T> singleFixedPoolScheduler()
	{
		return new SingleFixedPoolSchedulerV2<T>();
	}

	public CompletableTransformer completableTransformer() {
		return new CompleteableSchedulerV2();
	}

	public <T> FlowableTransformer<T, T> flowableScheduler()
	{
		return new FlowableScheduler<T>();
	}

	public Scheduler ui()
	{
		return AndroidSchedulers.mainThread();
	}

	public Scheduler io()
	{
		return Schedulers.io();
	}

	public Scheduler computation()
	{
		return Schedulers.computation();
	}

	private static class SingleSchedulerV2<T> implements SingleTransformer {
		@Override
		public SingleSource apply(Single single) {
			// subscribeOn moves the upstream work to io, and observeOn then switches delivery to
			// the main thread, so subscribers can touch views.
			return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
		}
	}

	private static class SingleIoSchedulerV2<T> implements SingleTransformer {
		@Override
		public SingleSource apply(Single single) {
			// Both stages stay on io, so results arrive on a background thread and subscribers
			// must not touch views directly.
			return single.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
		}
	}

	/**
	 * Upstream runs on a 20-thread pool that is shared by every apply. Results are delivered on the
	 * main thread.
	 */
	private static class SingleFixedPoolSchedulerV2<T> implements SingleTransformer {
		/**
		 * Built once, when this nested class is first initialised, not on each apply.
		 */
		private static final Scheduler FIXED_POOL = Schedulers.from(Executors.newFixedThreadPool(20));

		@Override
		public SingleSource apply(Single single) {
			return single.subscribeOn(FIXED_POOL)
					.observeOn(AndroidSchedulers.mainThread());
		}

	}

	private static class SingleComputationalSchedulerV2<T> implements SingleTransformer {
		@Override
		public SingleSource apply(Single single) {
			// The computation pool is sized for CPU-bound work, so blocking calls here would tie
			// up its limited threads.
			return single.subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation());
		}
	}

	private static class MaybeSchedulerV2<T> implements MaybeTransformer {
		@Override
		public MaybeSource apply(Maybe maybe) {
			return maybe.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
		}
	}

	private static class FlowableScheduler<T> implements FlowableTransformer
	{

		@Override
		public Publisher apply(Flowable flowable) {
			return flowable.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread());
		}
	}

	private static class CompleteableSchedulerV2 implements CompletableTransformer {
		@Override
		public CompletableSource apply(Completable completable) {
			return completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
		}
	}
}
