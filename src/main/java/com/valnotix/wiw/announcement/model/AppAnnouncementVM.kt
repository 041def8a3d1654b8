/*
 * Parcelable announcement model handed to the UI, with the same seven fields as the entity. The
 * secondary constructor builds it straight from network data, which the repository uses right
 * after a fetch.
 */
package com.valnotix.wiw.announcement.model

import android.os.Parcelable
import com.cynovio.core.model.AnnouncementDataModel
import com.cynovio.core.model.AnnouncementScope
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppAnnouncementVM(
    val id: Long,
    val title: String,
    val message: String,
    val scope: AnnouncementScope,
    val showClose: Boolean,
    val showUpdateNow: Boolean,
    val showUseWebsite: Boolean
) : Parcelable {

    constructor(dm: AnnouncementDataModel) : this(
        id = dm.id,
        title = dm.title,
        message = dm.message,
        scope = dm.scope,
        showClose = dm.showClose,
        showUpdateNow = dm.showUpdateNow,
        showUseWebsite = dm.showUseWebsite
    )
}
