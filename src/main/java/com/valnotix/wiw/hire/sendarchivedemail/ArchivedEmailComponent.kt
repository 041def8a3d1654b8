/*
 * Dagger subcomponent that injects the archived email activity using ArchivedEmailModule.
 */
package com.valnotix.wiw.hire.sendarchivedemail

import dagger.Subcomponent

@Subcomponent(modules = arrayOf(ArchivedEmailModule::class))
interface ArchivedEmailComponent {
    fun inject(activity: ArchivedEmailActivity)
}
