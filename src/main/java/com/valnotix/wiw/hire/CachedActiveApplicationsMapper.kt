package com.valnotix.wiw.hire

import com.valnotix.wiw.data.hire.HireApplicationEntity
import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel
import com.cynovio.core.model.hire.HireApplicationStage

import io.reactivex.functions.Function

/**
 * Mapper for getting all active applications from the cache. An active application is one that is not archived.
 */
object CachedActiveApplicationsMapper : Function<List<HireApplicationEntity>, List<HireApplicationViewModel>> {
    /**
     * Archived applications are always dropped here; there is no flag like ApplicationListMapper's
     * showArchived. Order is kept.
     */
    override fun apply(t: List<HireApplicationEntity>): List<HireApplicationViewModel> {
        val list = t
            .map { entity -> HireApplicationViewModel(entity.toDataModel()) }
            .filter { it.stageId != HireApplicationStage.Archived }
        return list
    }
}
