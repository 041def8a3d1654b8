/*
 * Turns leaving a channel into an Observable<Void>. Each subscription creates a listener that
 * calls channel.leave; on success it emits a single null item and completes, and on failure it
 * emits an Exception carrying the SDK message.
 */
package com.valnotix.wiw.chat.twilio.rx;

import com.twilio.chat.Channel;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.StatusListener;

import rx.Emitter;
import rx.Observable;

public class ChannelLeaveObservable extends StatusListener {
    private Emitter<Void> emitter;

    private ChannelLeaveObservable(Channel channel, Emitter<Void> emitter) {
        this.emitter = emitter;
        channel.leave(this);
    }

    public static Observable<Void> create(Channel channel) {
        return Observable.create(e -> new ChannelLeaveObservable(channel, e), Emitter.BackpressureMode.BUFFER);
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
