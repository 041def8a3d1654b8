/*
 * Annotation kept at runtime that can mark fields, functions and value parameters; it has no
 * members.
 */
package com.valnotix.wiw.absences

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class AbsencesLogger
