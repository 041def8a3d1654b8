package com.valnotix.wiw.announcement

/**
 * Marks an activity that should skip the app announcement check.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipAnnouncementCheck
