/*
 * Namespaced keys, built on PREFIX, for items the review data screen keeps across recreation.
 */
package com.valnotix.wiw.guidedsetup.autoimport

object GuidedScheduleAutoImportReviewDataKeys {
    const val PREFIX = "com.valnotix.wiw.autoImport.reviewData"

    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
    const val LOADING_DIALOG = "$PREFIX.loadingDialog"
}
