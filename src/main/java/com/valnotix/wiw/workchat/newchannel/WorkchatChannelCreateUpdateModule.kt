/*
 * Supplies the create/update presenter. It reuses one retained under SAVED_PRESENTER when one
 * exists, and otherwise builds a new presenter and saves it there, so the same instance is handed
 * out for as long as the retainer keeps it.
 */
package com.valnotix.wiw.workchat.newchannel

import com.valnotix.wiw.chat.conversation.WorkchatChannelRepository
import com.valnotix.wiw.chat.participant.ParticipantRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.WorkchatParticipantFilterRepository
import com.cynovio.core.model.User

class WorkchatChannelCreateUpdateModule(private var configurationRetainer: ConfigurationRetainer?) {

    fun providesWorkchatChannelCreateUpdatePresenter(repository: UsersRepository, participantRepository: ParticipantRepository, filtersRepository: WorkchatParticipantFilterRepository, channelsRepository: WorkchatChannelRepository, currentUser: User, contextProvider: CoroutineContextProvider): WorkchatChannelCreateUpdatePresenter {
        (configurationRetainer?.getItem(WorkchatChannelCreateUpdateKeys.SAVED_PRESENTER) as WorkchatChannelCreateUpdatePresenter?)?.let {
            return it
        }

        // With a null retainer nothing is saved, so every call builds a fresh presenter.
        return WorkchatChannelCreateUpdatePresenter(repository, participantRepository, filtersRepository, channelsRepository, currentUser, contextProvider).also { presenter ->
            configurationRetainer?.saveItem(WorkchatChannelCreateUpdateKeys.SAVED_PRESENTER, presenter)
        }
    }
}
