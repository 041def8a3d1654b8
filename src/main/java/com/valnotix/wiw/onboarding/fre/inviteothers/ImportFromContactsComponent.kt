/*
 * Dagger subcomponent that injects ImportFromContactsActivity using ImportFromContactsModule.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers

import dagger.Subcomponent

@Subcomponent(modules = [ImportFromContactsModule::class])
interface ImportFromContactsComponent {
    fun inject(activity: ImportFromContactsActivity)
}
