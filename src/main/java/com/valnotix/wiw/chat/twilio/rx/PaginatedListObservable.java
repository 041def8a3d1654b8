/*
 * Base callback for list fetches that emit a single page of results. A subclass implements
 * getListAsync to start a request with this object as the listener. The paginator's current items
 * are then emitted, followed by completion.
 */
package com.valnotix.wiw.chat.twilio.rx;

import com.twilio.chat.CallbackListener;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.Paginator;

import java.util.List;

import rx.Emitter;

abstract public class PaginatedListObservable<T> extends CallbackListener<Paginator<T>> {

    Emitter<? super List<T>> emitter;

    PaginatedListObservable(Emitter<? super List<T>> emitter) {
        this.emitter = emitter;
    }

    void doFetch() {
        try {
            // Exceptions thrown while the request is being started are turned into an error
            // emission that carries their message.
            getListAsync(this);
        } catch (Exception e) {
            handleError(e.getMessage());
        }
    }

    abstract protected void getListAsync(CallbackListener<Paginator<T>> listener);

    @Override
    public void onSuccess(Paginator<T> paginator) {
        emitter.onNext(paginator.getItems());
        emitter.onCompleted();
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        handleError(errorInfo.getMessage());
    }

    void handleError(String reason) {
        emitter.onError(new Throwable(reason));
    }
}
