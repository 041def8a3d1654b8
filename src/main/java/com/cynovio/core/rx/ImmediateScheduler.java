package com.cynovio.core.rx;

import rx.Observable;

/**
 * Leaves the observable on the calling thread, so the whole chain runs synchronously (tests).
 */
public class ImmediateScheduler<T> implements Observable.Transformer<T, T> {
    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable;
    }
}
