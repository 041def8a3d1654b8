/*
 * Declares a marker annotation with no members, kept for reflection at runtime.
 */
package com.valnotix.wiw.annotations

@Retention(AnnotationRetention.RUNTIME)
annotation class AnnotationDetailScope
