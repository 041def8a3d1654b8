/*
 * Dependency injection entry points for the open shift request detail and denied applicants
 * activities.
 */
package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.requests.detail.openshift.OpenShiftRequestDetailActivity

interface OpenShiftRequestDetailComponent {

    fun inject(activity : OpenShiftRequestDetailActivity)
    fun inject(activity: DeniedApplicantsActivity)
}
