/*
 * Declares a marker annotation kept at runtime so reflection can see it.
 */
package com.valnotix.wiw.shiftbreaks

@Retention(value = AnnotationRetention.RUNTIME)
annotation class ShiftBreakScope
