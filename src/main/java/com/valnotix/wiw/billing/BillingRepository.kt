/*
 * Asks the billing API for a feature's upsell plans and returns them as a view model.
 */
package com.valnotix.wiw.billing

import com.valnotix.wiw.ui.paygates.Feature
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.BillingApi

@OpenForTesting
open class BillingRepository(
    private val billingApi: BillingApi
) {

    open suspend fun getUpsellPlansForFeature(feature: Feature): UpsellPlansVM {
        // Only the plans list from the errorOrData result is kept.
        return billingApi
            .getUpsellPlansForFeature(feature.value)
            .errorOrData()
            .let { UpsellPlansVM(plans = it.plans) }
    }
}
