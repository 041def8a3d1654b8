/*
 * A runtime-retained annotation with no members, readable through reflection.
 */
package com.valnotix.wiw.onboarding

@Retention(AnnotationRetention.RUNTIME)
annotation class OnboardScope
