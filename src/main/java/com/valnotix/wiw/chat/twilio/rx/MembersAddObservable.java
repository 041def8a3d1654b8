/*
 * Adds users to a channel by identity, turning each numeric id into its decimal string. The list
 * form runs one single-id Observable per id and collects the emitted ids with toList. The list is
 * emitted only after every add succeeds, and any single failure errors the whole result.
 */
package com.valnotix.wiw.chat.twilio.rx;

import com.twilio.chat.Channel;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.StatusListener;

import java.util.List;

import rx.Emitter;
import rx.Observable;

public class MembersAddObservable extends StatusListener {
    private Emitter<String> emitter;
    private String id;

    private MembersAddObservable(Channel channel, long id, Emitter<String> emitter) {
        this.id = String.valueOf(id);
        this.emitter = emitter;

        channel.getMembers().addByIdentity(this.id, this);
    }

    public static Observable<List<String>> create(Channel channel, List<Long> ids) {
        // flatMap merges the results as they arrive, so the list follows completion order, not
        // input order.
        return Observable.from(ids).flatMap(id -> create(channel, id.longValue())).toList();
    }

    public static Observable<String> create(Channel channel, long id) {
        return Observable.create(e -> new MembersAddObservable(channel, id , e), Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public void onSuccess() {
        emitter.onNext(id);
        emitter.onCompleted();
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        emitter.onError(new Exception(errorInfo.getMessage()));
    }
}
