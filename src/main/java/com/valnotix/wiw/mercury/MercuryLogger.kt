package com.valnotix.wiw.mercury

import com.valnotix.wiw.mercury.model.MercuryEvent
import com.valnotix.wiw.mercury.model.MercuryPayload

/**
 * Sends analytics events; every overload returns immediately without reporting success.
 */
interface MercuryLogger {

    /**
     * Like the overload below, but records component's name on the payload before block runs.
     */
    fun logEvent(type: EventType, component: AppComponent, block: MercuryPayload.() -> Unit)

    /**
     * Logs an event of the given type
     *
     * @param type Type of the event
     * @param block Callback to modify underlying [MercuryPayload] to add additional properties to the log event
     */
    fun logEvent(type: EventType, block: MercuryPayload.() -> Unit)

    /**
     * Log an event to Mercury
     *
     * @param event Event to log to Mercury
     */
    fun logEvent(event: MercuryEvent)

}
