package com.valnotix.wiw.announcement

/**
 * Marks an activity that should skip the Rippling migration announcement check.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipRipplingAnnouncementCheck
