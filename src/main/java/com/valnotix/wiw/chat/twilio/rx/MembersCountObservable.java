/*
 * Fetches a channel's member count asynchronously and emits it as a single Long before completing;
 * each subscription issues its own request.
 */
package com.valnotix.wiw.chat.twilio.rx;

import com.twilio.chat.CallbackListener;
import com.twilio.chat.Channel;
import com.twilio.chat.ErrorInfo;

import rx.Emitter;
import rx.Observable;

public class MembersCountObservable extends CallbackListener<Long> {
    private Emitter<Long> emitter;

    private MembersCountObservable(Channel channel, Emitter<Long> stringEmitter) {
        this.emitter = stringEmitter;

        channel.getMembersCount(this);
    }

    public static Observable<Long> create(Channel channel) {
        return Observable.create(e -> new MembersCountObservable(channel, e), Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public void onSuccess(Long aLong) {
        emitter.onNext(aLong);
        emitter.onCompleted();
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // The superclass handler runs first, then the failure is emitted as an Exception with the
        // SDK message.
        super.onError(errorInfo);

        emitter.onError(new Exception(errorInfo.getMessage()));
    }
}
