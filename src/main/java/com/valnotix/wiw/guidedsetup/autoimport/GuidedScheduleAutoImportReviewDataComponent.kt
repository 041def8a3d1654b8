/*
 * Declares the injection entry point that fills GuidedScheduleAutoImportReviewDataActivity's
 * dependencies.
 */
package com.valnotix.wiw.guidedsetup.autoimport

interface GuidedScheduleAutoImportReviewDataComponent {
    fun inject(activity: GuidedScheduleAutoImportReviewDataActivity)
}
