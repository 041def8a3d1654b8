/*
 * Builds Mercury events and sends them through MercuryApi without waiting for the result. The
 * payload-building overloads fill in the tag and identity metadata and wrap the payload in a
 * MercuryEvent keyed by getKey. All paths end in the single sending method.
 */
package com.valnotix.wiw.mercury

import android.util.Log
import com.valnotix.wiw.mercury.api.MercuryApi
import com.valnotix.wiw.mercury.model.MercuryEvent
import com.valnotix.wiw.mercury.model.MercuryMeta
import com.valnotix.wiw.mercury.model.MercuryPayload
import io.reactivex.schedulers.Schedulers

class MercuryLoggerImpl(
    private val mercuryApi: MercuryApi,
    private val mercuryTag: String,
    private val accountId: String?,
    private val personId: String?,
    private val userId: String?,
    private val deviceId: String,
    private val userAgent: String,
) : MercuryLogger {

    private val LOGTAG = MercuryLoggerImpl::class.java.simpleName

    override fun logEvent(type: EventType, component: AppComponent, block: MercuryPayload.() -> Unit) {
        val payload = MercuryPayload(type.name, mercuryTag, getMeta()).apply {
            appComponent(component.name)
            block()
        }
        logEventInternal(payload)
    }

    override fun logEvent(type: EventType, block: MercuryPayload.() -> Unit) {
        val payload = MercuryPayload(type.name, mercuryTag, getMeta()).apply(block)
        logEventInternal(payload)
    }

    override fun logEvent(event: MercuryEvent) {
        logEventInternal(event)
    }

    private fun logEventInternal(payload: MercuryPayload) {
        logEventInternal(MercuryEvent(getKey(), payload))
    }

    private fun logEventInternal(event: MercuryEvent) {
        // The call runs on the IO scheduler, and failures are only written to the debug log. The
        // event is not retried, and nothing is reported to the caller.
        mercuryApi.logMercuryEvent(event)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                // no-op
            }, {
                Log.d(LOGTAG, "Failed logging mercury event, error=${it.message}")
            })
    }

    /**
     * Picks the first present identity in the order account, user, person, device. With no account
     * id and user id "u1", the key is "u1".
     */
    private fun getKey(): String {
        if (accountId != null) return accountId
        if (userId != null) return userId
        return if (personId != null) personId else deviceId
    }

    private fun getMeta() = MercuryMeta(
        accountId = accountId,
        userId = userId,
        personId = personId,
        userAgent = userAgent
    )

}
