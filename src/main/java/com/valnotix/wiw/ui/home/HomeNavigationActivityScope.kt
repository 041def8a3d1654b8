package com.valnotix.wiw.ui.home

/**
 * RUNTIME retention keeps this annotation readable through reflection while the app runs.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class HomeNavigationActivityScope
