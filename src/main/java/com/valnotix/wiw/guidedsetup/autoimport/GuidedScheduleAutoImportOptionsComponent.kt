/*
 * Declares a single inject entry point that takes the options activity.
 */
package com.valnotix.wiw.guidedsetup.autoimport

interface GuidedScheduleAutoImportOptionsComponent {
    fun inject(guidedScheduleAutoImportOptionsActivity: GuidedScheduleAutoImportOptionsActivity)
}
