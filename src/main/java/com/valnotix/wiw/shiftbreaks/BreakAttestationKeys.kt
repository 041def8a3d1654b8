/*
 * Namespaced string keys for break attestation, each built by appending a suffix to PREFIX.
 */
package com.valnotix.wiw.shiftbreaks

object BreakAttestationKeys {
    const val PREFIX = "com.valnotix.wiw.shiftbreaks.breakattestation"
    const val SHOW_PAID_BREAKS_PROMPT = "$PREFIX.showPaidBreakPrompt"
    const val SHOW_UNPAID_BREAKS_PROMPT = "$PREFIX.showUnpaidBreakPrompt"
    const val TIME_ID = "$PREFIX.timeId"
    const val SAVED_PRESENTER = "$PREFIX.presenter"
}
