/*
 * Injection entry point that fills the injected fields of a
 * WorkplaceAdditionalInformationFragment.
 */
package com.valnotix.wiw.di.workplaces.onboarding

import com.valnotix.wiw.ui.workplaces.WorkplaceAdditionalInformationFragment

interface WorkplaceAdditionalInformationComponent {

    fun inject(fragment: WorkplaceAdditionalInformationFragment)

}
