/*
 * Holds the id, type, download link and name of one applicant file, copied field by field from an
 * ApplicationFile.
 */
package com.valnotix.wiw.hire.applicationdetail

import com.cynovio.core.model.hire.ApplicationFile

data class ApplicationFileViewModel(
        val id: String,
        val type: String,
        val download: String,
        val name: String) {

    constructor(dataModel: ApplicationFile) : this(
            dataModel.id,
            dataModel.type,
            dataModel.download,
            dataModel.name
    )
}
