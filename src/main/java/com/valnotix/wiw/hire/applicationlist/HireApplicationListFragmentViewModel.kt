/*
 * Holds the application view models that a list screen renders; the list can be reassigned.
 */
package com.valnotix.wiw.hire.applicationlist

import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel

data class HireApplicationListFragmentViewModel(
    var applications: List<HireApplicationViewModel>
)
