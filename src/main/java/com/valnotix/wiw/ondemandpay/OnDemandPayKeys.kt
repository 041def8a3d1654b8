/*
 * Collects the string keys for on-demand pay intent extras and saved presenter state, and each key
 * begins with the package string held in ON_DEMAND_PAY_PREFIX. The disclaimer IntentBuilder writes
 * the attention, screen and target keys, and its presenter reads them back.
 */
package com.valnotix.wiw.ondemandpay

object OnDemandPayKeys {
    const val SAVED_PROMO_ACTIVITY_PRESENTER =
        "com.valnotix.wiw.ondemandpay.activity.saved_promo_presenter"
    const val SAVED_DISCLAIMER_ACTIVITY_PRESENTER =
        "com.valnotix.wiw.ondemandpay.activity.saved_disclaimer_presenter"
    const val EXTRA_ORIGIN = "com.valnotix.wiw.ondemandpay.key.originExtra"
    const val EXTRA_TARGET = "com.valnotix.wiw.ondemandpay.key.target"
    const val EXTRA_SCREEN = "com.valnotix.wiw.ondemandpay.key.screen"
    const val EXTRA_REQUIRES_ATTENTION = "com.valnotix.wiw.ondemandpay.key.requiresAttention"
    const val EXTRA_APP_COMPONENT = "com.valnotix.wiw.ondemandpay.key.appComponent"
    const val EXTRA_ENABLE_DONT_SHOW_AGAIN = "com.valnotix.wiw.ondemandpay.key.dontShowExtra"
    const val ON_DEMAND_PAY_PREFIX = "com.valnotix.wiw.ondemandpay"
}
