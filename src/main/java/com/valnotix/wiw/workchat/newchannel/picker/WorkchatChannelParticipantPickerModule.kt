/*
 * Supplies the participant picker presenter so that one instance can outlive configuration
 * changes. The retainer is looked up first under the SAVED_PRESENTER key. A presenter found there
 * is returned as is. Otherwise a new one is built from the given dependencies and stored under
 * that key for the next call.
 */
package com.valnotix.wiw.workchat.newchannel.picker

import com.valnotix.wiw.chat.participant.ParticipantRepository
import com.valnotix.wiw.chat.services.ParticipantsCacheManager
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.WorkchatParticipantFilterRepository
import com.cynovio.core.model.User

class WorkchatChannelParticipantPickerModule(
  private val configurationRetainer: ConfigurationRetainer?
) {
  fun providesWorkchatChannelParticipantPickerPresenter(
    participantsRepository: ParticipantRepository,
    participantsCache: ParticipantsCacheManager,
    filtersRepository: WorkchatParticipantFilterRepository,
    currentUser: User,
    contextProvider: CoroutineContextProvider
  ): WorkchatChannelParticipantPickerPresenter {
    // When configurationRetainer is null, this lookup yields null. A fresh presenter is then built
    // on every call, and none is saved.
    val saved =
        configurationRetainer?.getItem(WorkchatChannelParticipantPickerKeys.SAVED_PRESENTER) as WorkchatChannelParticipantPickerPresenter?
    if (saved != null) {
      // The retained presenter keeps the dependencies it was first built with, so the arguments
      // passed to this call are ignored.
      return saved
    }

    return WorkchatChannelParticipantPickerPresenter(
        participantsRepository = participantsRepository,
        participantsCache = participantsCache,
        filtersRepository = filtersRepository,
        currentUser = currentUser,
        contextProvider = contextProvider
    ).also {
      configurationRetainer?.saveItem(
          WorkchatChannelParticipantPickerKeys.SAVED_PRESENTER,
          it
      )
    }
  }
}
