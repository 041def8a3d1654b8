/*
 * Dagger subcomponent that injects the tag create/update screen from its module.
 */
package com.valnotix.wiw.tags

import dagger.Subcomponent

@Subcomponent(modules = [TagCreateUpdateModule::class])
interface TagCreateUpdateComponent {
  fun inject(activity: TagCreateUpdateActivity)
}
