/*
 * Looks through an application's files for the one whose id equals the document id given at
 * construction, and yields null when none matches.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel
import com.cynovio.core.model.hire.ApplicationFile
import io.reactivex.functions.Function

class ApplicationFileFinder(private val docId: String) : Function<HireApplicationViewModel, ApplicationFile?> {
    override fun apply(application: HireApplicationViewModel): ApplicationFile? {
        return application.files.find { it.id == docId }
    }

}
