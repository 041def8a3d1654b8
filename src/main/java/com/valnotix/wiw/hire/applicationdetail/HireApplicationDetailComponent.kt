/*
 * Declares the single inject method that fills HireApplicationDetailActivity's injected fields.
 */
package com.valnotix.wiw.hire.applicationdetail

interface HireApplicationDetailComponent {
    fun inject(activity: HireApplicationDetailActivity)
}
