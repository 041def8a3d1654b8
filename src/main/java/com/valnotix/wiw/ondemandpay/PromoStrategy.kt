/*
 * Suspending check for whether the promotion should prompt on a given day.
 */
package com.valnotix.wiw.ondemandpay

import org.joda.time.DateTime

interface PromoStrategy {
    suspend fun shouldPrompt(currentDay: DateTime): Boolean
}
