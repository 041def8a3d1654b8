package com.cynovio.core.model.hire

import kotlinx.serialization.Serializable

/**
 * The e-mail text sent to an applicant whose application is archived.
 */
@Serializable
data class ArchiveMessageDM(
    val message: String
)
