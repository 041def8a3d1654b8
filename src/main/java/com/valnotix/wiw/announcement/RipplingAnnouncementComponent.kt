package com.valnotix.wiw.announcement

import dagger.Subcomponent

/**
 * Subcomponent built from [RipplingAnnouncementModule] that injects [RipplingAnnouncementFragment].
 */
@Subcomponent(modules = [RipplingAnnouncementModule::class])
interface RipplingAnnouncementComponent {
    fun inject(fragment: RipplingAnnouncementFragment)
}
