/*
 * Supplies the participant filter presenter, reusing one kept by the configuration retainer when
 * there is one. A lookup under SAVED_PRESENTER runs first, and a hit is returned without touching
 * the other arguments. On a miss, a new presenter is built from the filter, positions and
 * locations repositories, app, user, router and coroutine context. It is then saved under that
 * key, so later calls return the same instance.
 */
package com.valnotix.wiw.workchat.newchannel.picker.filter

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.WorkchatParticipantFilterRepository
import com.cynovio.core.model.User

class WorkchatParticipantFilterModule(
  private val configurationRetainer: ConfigurationRetainer?
) {


  fun providesWorkchatParticipantFilterPresenter(
    participantFilterRepository: WorkchatParticipantFilterRepository,
    positionsRepository: PositionsRepository,
    locationsRepository: LocationsRepository,
    app: CynoVioApplication,
    currentUser: User,
    featureRouter: FeatureRouter,
    contextProvider: CoroutineContextProvider
  ): WorkchatParticipantFilterPresenter {
    // A null configurationRetainer makes this lookup null, so each call builds a new presenter and
    // nothing is kept.
    val saved =
        configurationRetainer?.getItem(WorkchatParticipantFilterKeys.SAVED_PRESENTER) as WorkchatParticipantFilterPresenter?
    if (saved != null) {
      return saved
    }

    return WorkchatParticipantFilterPresenter(
        participantFilterRepository = participantFilterRepository,
        positionsRepository = positionsRepository,
        locationsRepository = locationsRepository,
        app = app,
        currentUser = currentUser,
        featureRouter = featureRouter,
        contextProvider = contextProvider
    ).also {
      // Saving comes after construction, so a failed constructor leaves nothing stored under the
      // key.
      configurationRetainer?.saveItem(WorkchatParticipantFilterKeys.SAVED_PRESENTER, it)
    }
  }
}
