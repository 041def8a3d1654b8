/*
 * Dagger subcomponent in AnnotationDetailScope that injects the activity from
 * AnnotationDetailModule.
 */
package com.valnotix.wiw.annotations

import dagger.Subcomponent

@AnnotationDetailScope
@Subcomponent(modules = [AnnotationDetailModule::class])
interface AnnotationDetailComponent {
	fun inject(activity: AnnotationDetailActivity)
}
