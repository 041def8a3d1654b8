/*
 * Parcelable picker arguments for choosing job sites, carrying previously chosen sites, display
 * flags and a location id. @Parcelize generates the parceling, and the screen title resource is
 * fixed.
 */
package com.valnotix.wiw.picker

import android.os.Parcelable
import com.valnotix.wiw.R
import com.cynovio.core.model.Site
import kotlinx.parcelize.Parcelize

@Parcelize
data class JobSitesBundle(
    var prevSites: ArrayList<Site> = ArrayList(),
    var shouldShowAllSites: Boolean = true,
    var noSiteShouldBeFirst: Boolean = false,
    var allowMultiSelect: Boolean = true,
    var selectedLocationId: Long = 0
) : PickerDataBundle() {
    override fun getLastSelectedItems(): List<Parcelable> {
        return prevSites
    }

    override fun getScreenTitle(): Int {
        return R.string.title_sites
    }
}
