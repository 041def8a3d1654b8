/*
 * Declares dependency injection into the promotion and disclaimer activities.
 */
package com.valnotix.wiw.ondemandpay

interface OnDemandPayComponent {
    fun inject(activity: OnDemandPayPromotionActivity)
    fun inject(activity: OnDemandPayDisclaimerActivity)
}
