/*
 * Shared key strings: an intent/error prefix, a retained-presenter key and the loader-dialog tag.
 */
package com.valnotix.wiw.guidedsetup

object GuidedScheduleCreateShiftTemplateKeys {
    const val PREFIX = "com.valnotix.wiw.guidedSchedule.shiftTemplates.create"
    const val SAVED_PRESENTER = "${PREFIX}.savedPresenter"
    const val LOADING_DIALOG = "${PREFIX}.loadingDialog"
}
