/*
 * Dagger subcomponent, scoped to the create-request activity, that injects
 * CreateUpdateTimeOffRequestActivity.
 */
package com.valnotix.wiw.requests.create

import dagger.Subcomponent

@CreateRequestActivityScope
@Subcomponent(modules = [CreateRequestModule::class])
interface CreateRequestComponent {

    fun inject(fragment: CreateUpdateTimeOffRequestActivity)
}
