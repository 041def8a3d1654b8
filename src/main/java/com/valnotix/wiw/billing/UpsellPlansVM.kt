/*
 * Carries the upsell plans, as strings, that BillingRepository returns for a feature.
 */
package com.valnotix.wiw.billing

data class UpsellPlansVM(val plans: List<String>)
