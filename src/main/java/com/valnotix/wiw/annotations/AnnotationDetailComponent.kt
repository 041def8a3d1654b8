package com.valnotix.wiw.annotations

/**
 * Injects the activity's presenter within AnnotationDetailScope.
 */
@AnnotationDetailScope
interface AnnotationDetailComponent {
	fun inject(activity: AnnotationDetailActivity)
}
