/*
 * Fetches chat participants from the WorkChat API as queued background work, stores them in
 * ParticipantsCache and posts a ParticipantsFetchedEvent with position and location filters on
 * RxBus. A static isRunning flag makes a request that arrives while another fetch is in progress
 * return at once. The suspend call listParticipants runs under runBlocking inside
 * Observable.fromCallable, and no scheduler is applied, so the whole chain runs on the work thread
 * before onHandleWork returns. Both the success and error handlers clear the flag.
 */
package com.valnotix.wiw.chat.services;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.services.UniqueIntentServiceIDs;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.cynovio.core.api.WorkChatApi;
import com.cynovio.core.model.chat.Filter;
import com.cynovio.core.model.chat.ParticipantsResponse;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import rx.Observable;

/**
 * Retrieves participants from WorkChat API and caches them.
 */
public class ParticipantsIntentService extends JobIntentService {
    private static final String LOGTAG = ParticipantsIntentService.class.getSimpleName();

    /**
     * Every enqueue of this service uses this job ID.
     */
    private static int UNIQUE_JOB_ID = UniqueIntentServiceIDs.PARTICIPANTS.getId();

    // Prevents overlapping participant fetches
    private static boolean isRunning = false;

    @Inject
    WorkChatApi workChatApi;
    @Inject
    ParticipantsCache participantsCache;

    public static void enqueueWork(Context context, Intent work) {
        JobIntentService.enqueueWork(
                context,
                ParticipantsIntentService.class,
                UNIQUE_JOB_ID,
                work
        );
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Injection runs even when the call then exits early below.
        Injector.INSTANCE.getUserComponent().inject(this);

        if (isRunning) {
            Log.d(LOGTAG, "Service already running, so exiting");
            return;
        }

        isRunning = true;

        // runBlocking turns the suspend API into a blocking call that returns Object in Java,
        // hence the cast. An exception thrown here reaches the error handler.
        Observable.fromCallable(() -> (ParticipantsResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> workChatApi.listParticipants(continuation)))
                .flatMap(response -> Observable.just(participantsCache.put(response.getParticipants() != null
                                ? response.getParticipants() : Collections.emptyList()))
                        .concatMap(participants -> Observable.just(response)))
                .subscribe(response -> {
                    Log.d(LOGTAG, "Participants cached");
                    // Null positions or locations become empty lists, so the event built here
                    // never holds a null list.
                    RxBus.send(new ParticipantsFetchedEvent(
                            response.getPositions() != null ? response.getPositions() : Collections.emptyList(),
                            response.getLocations() != null ? response.getLocations() : Collections.emptyList()));
                    isRunning = false;
                }, e -> {
                    // Errors are only logged; no event is posted, so listeners hear nothing on
                    // failure.
                    CrashlyticsLog.e(LOGTAG, e.getMessage(), e);
                    isRunning = false;
                });
    }

    /**
     * Carries the position and location filter lists taken from one participants response.
     */
    public static class ParticipantsFetchedEvent {
        private List<Filter> positionFilters;
        private List<Filter> locationFilters;
        public ParticipantsFetchedEvent(List<Filter> positionFilters, List<Filter> locationFilters) {
            this.positionFilters = positionFilters;
            this.locationFilters = locationFilters;
        }

        public List<Filter> getPositionFilters() {
            return positionFilters;
        }

        public List<Filter> getLocationFilters() {
            return locationFilters;
        }

        /**
         * Returns true only when both lists are non-empty; for example, three positions and zero
         * locations give false.
         */
        public boolean hasFilters() {
            return !positionFilters.isEmpty() && !locationFilters.isEmpty();
        }
    }
}
