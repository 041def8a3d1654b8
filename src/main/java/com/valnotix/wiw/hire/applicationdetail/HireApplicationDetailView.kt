/*
 * Receives each HireApplicationDetailViewState that HireApplicationDetailActivity draws.
 */
package com.valnotix.wiw.hire.applicationdetail

interface HireApplicationDetailView {
    fun render(state: HireApplicationDetailViewState)
}
