package com.bravemex.core;

import com.bravemex.protobuf.MessageLite;

/**
 * Used by {@link EventHooks} to allow observing events as they are added
 *
 */
public interface IEventObserver {
    /**
     * Indicates if observer is prepared to receive events and can report pre-existing events, if any
     *
     * @return - true if ready to start receiving events
     */
    boolean isReady();

    /**
     * Called every time an event is added. If the observer is ready, will notify immediately.
     * Otherwise, the event will be queued up for the hook to report after it finishes registration.
     *
     * @param eventType type of event
     */
    void observeEvent(EventType eventType, MessageLite.Builder eventData, long timeUs);
}
