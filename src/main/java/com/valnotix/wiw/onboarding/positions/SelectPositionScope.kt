/*
 * Runtime-retained annotation placed on the providers in SelectPositionModule.
 */
package com.valnotix.wiw.onboarding.positions

@Retention(AnnotationRetention.RUNTIME)
annotation class SelectPositionScope
