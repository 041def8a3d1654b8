/*
 * Declares a marker annotation that stays visible to reflection at runtime.
 */
package com.valnotix.wiw.di

@Retention(AnnotationRetention.RUNTIME)
annotation class WIWAppScope
