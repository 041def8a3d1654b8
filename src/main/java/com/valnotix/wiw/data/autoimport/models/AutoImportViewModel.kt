/*
 * Maps each list of an auto-import domain model into view models; users and shift templates also
 * get the domain positions so they can resolve their links.
 */
package com.valnotix.wiw.data.autoimport.models

import com.cynovio.core.model.AutoImportDM

data class AutoImportViewModel(
    val positions: List<ProposedPositionViewModel> = emptyList(),
    val users: List<ProposedUserViewModel> = emptyList(),
    val shiftTemplates: List<ProposedShiftTemplateViewModel> = emptyList()
) {
    constructor(dm: AutoImportDM) : this(
        positions = dm.positions.map { ProposedPositionViewModel(it) },
        users = dm.users.map { ProposedUserViewModel(it, dm.positions) },
        shiftTemplates = dm.shiftTemplates.map {
            ProposedShiftTemplateViewModel(
                dm = it,
                position = dm.positions.find { position -> position.id == it.positionId }
                    ?.let { ProposedPositionViewModel(it) }
            )
        }
    )
}
