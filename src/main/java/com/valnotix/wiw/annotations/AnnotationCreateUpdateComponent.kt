/*
 * Declares an injection entry point for the annotation create/update activity's dependencies.
 */
package com.valnotix.wiw.annotations

interface AnnotationCreateUpdateComponent {
    fun inject(activity: AnnotationCreateUpdateActivity?)
}
