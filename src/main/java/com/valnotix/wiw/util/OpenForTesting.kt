/*
 * Marker annotation with no members, kept at runtime for reflection.
 */
package com.valnotix.wiw.util

@Retention(AnnotationRetention.RUNTIME)
annotation class OpenForTesting
