/*
 * Annotation class whose mark stays readable through reflection at runtime.
 */
package com.valnotix.wiw.positions

@Retention(AnnotationRetention.RUNTIME)
annotation class PositionDetailScope
