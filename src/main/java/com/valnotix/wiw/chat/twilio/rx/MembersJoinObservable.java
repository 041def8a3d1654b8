/*
 * Joins the current user to a channel and exposes the outcome as an Observable<Void>. A successful
 * join emits one null item and completes, and a failure emits an Exception carrying the SDK error
 * message. Each subscription triggers its own join call.
 */
package com.valnotix.wiw.chat.twilio.rx;

import com.twilio.chat.Channel;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.StatusListener;

import rx.Emitter;
import rx.Observable;

public class MembersJoinObservable extends StatusListener {
    private Emitter<Void> emitter;

    public static Observable<Void> create(Channel channel) {
        return Observable.create(e -> new MembersJoinObservable(channel, e), Emitter.BackpressureMode.BUFFER);
    }

    private MembersJoinObservable(Channel channel, Emitter<Void> emitter) {
        this.emitter = emitter;

        channel.join(this);
    }

    @Override
    public void onSuccess() {
        emitter.onNext(null);
        emitter.onCompleted();
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        emitter.onError(new Exception(errorInfo.getMessage()));
    }
}
