package com.bravemex.core;

import com.bravemex.protobuf.MessageLite;

import java.util.ArrayList;

/**
 * Maintains a set of observers that want to take action every time an event is added
 * <p>
 * While any observer is not yet ready, added events are kept in a queue (up to 1000 items).
 * Once {@link EventHooks#completeInit()} is called, every observer that has become ready
 * since the last `reset()` receives the queued events.
 */
public class EventHooks {
    private final ArrayList eventQueue = new ArrayList<>(); // event types, events, and timestamps of events observed before registration complete
    private final ArrayList observerRegistrations = new ArrayList<>(); // observers registered to hooks
    private final Object lock = new Object(); // lock for ensuring stability of the observerRegistrations and the registered observers

    public IEventObserver addObserver(IEventObserver observer) {
        synchronized (lock) {
            observerRegistrations.add(new EventObserverRegistration(observer));
            return observer;
        }
    }

    /**
     * Finishes the initialization of any new observers added since the last `reset()` call.
     */
    public void completeInit() {
        ArrayList postInitObservers = new ArrayList<>();
        ArrayList eventQueueCopy;
        synchronized (lock) {
            // The copy lets replay run after the lock is released. The queue itself survives for
            // observers that are still not ready.
            eventQueueCopy = new ArrayList(eventQueue); // take a copy so we can iterate without disturbing the queue contents in case an observer is not ready and we need to retain the queue contents
            boolean allHooksRegistered = true;
            for (Object regObj : observerRegistrations) {
                EventObserverRegistration reg = (EventObserverRegistration) regObj;
                if (!reg.registrationComplete) {
                    IEventObserver observer = reg.observer;
                    // An observer gets the backlog replayed only once, on the completeInit call
                    // that first sees it ready. reset() re-arms this.
                    if (observer.isReady()) { // since observer reported readiness, queue up so that we can report any events observed before registration completed
                        reg.registrationComplete = true;
                        postInitObservers.add(observer);
                    } else {
                        allHooksRegistered = false;
                    }
                }
            }
            // Clearing while any observer is still unready would lose its backlog, since replay
            // only ever draws from this queue.
            if (allHooksRegistered) {
                // only clear the queue once all hooks have been registered
                eventQueue.clear();
            }
        }
        // Replay happens outside the lock, so observer callbacks never hold up threads that are
        // adding events.
        for (Object observerObj : postInitObservers) {
            IEventObserver observer = (IEventObserver) observerObj;
            for (Object eventObj : eventQueueCopy) {
                QueuedEvent event = (QueuedEvent) eventObj;
                observer.observeEvent(event.eventType, event.eventData, event.time);
            }
        }
    }

    /**
     * Will buffer up the event and trigger any hooks that want to observe events
     *
     * @param eventType Type of event being observed
     * @param builder   Builder built with shared protobuf data for this event
     * @param time      Timestamp of the event
     */
    public void observeEvent(EventType eventType, MessageLite.Builder builder, long time) {
        ArrayList readyObservers = new ArrayList<>();
        ArrayList pendingObservers = new ArrayList<>();
        synchronized (lock) {
            boolean unregisteredHooks = false;
            for (Object regObj : observerRegistrations) {
                EventObserverRegistration reg = (EventObserverRegistration) regObj;
                IEventObserver observer = reg.observer;
                // Readiness is checked on every event, independent of registrationComplete. A
                // ready observer gets live events before completeInit marks it only while nothing is queued.
                if (!observer.isReady()) {
                    unregisteredHooks = true;
                } else if (reg.registrationComplete) {
                    readyObservers.add(observer);
                } else {
                    pendingObservers.add(observer);
                }
            }
            if (unregisteredHooks) {
                // cap our event queue to 1000 items
                final int maxEventCount = 1000;
                // The oldest event is dropped first. The 1001st queued event evicts the earliest
                // one, keeping the size at 1000.
                if (eventQueue.size() >= maxEventCount) {
                    eventQueue.remove(0);
                }
                eventQueue.add(new QueuedEvent(eventType, builder, time));
            } else {
                readyObservers.addAll(pendingObservers);
            }
        }
        for (Object observerObj : readyObservers) {
            IEventObserver observer = (IEventObserver) observerObj;
            observer.observeEvent(eventType, builder, time);
        }
    }

    public void reset() {
        // Clearing the flags makes the next completeInit replay newly queued events to every
        // observer that is ready by then.
        synchronized (lock) {
            eventQueue.clear();
            for (Object reg : observerRegistrations) {
                ((EventObserverRegistration) reg).registrationComplete = false;
            }
        }
    }
}
