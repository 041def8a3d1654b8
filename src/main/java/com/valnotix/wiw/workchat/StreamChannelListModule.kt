/*
 * Provides the channel list presenter. It reuses the one kept in the ConfigurationRetainer under
 * SAVED_PRESENTER, and otherwise builds a new one and stores it there, so later calls get that
 * same instance.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.WorkchatParticipantFilterRepository
import com.cynovio.core.model.User

class StreamChannelListModule(val configurationRetainer: ConfigurationRetainer) {
    fun providesPresenter(
        user: User,
        app: CynoVioApplication,
        filterRepository: WorkchatParticipantFilterRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): StreamChannelListPresenter =
        (configurationRetainer.getItem(StreamChannelListKeys.SAVED_PRESENTER) as StreamChannelListPresenter?) ?: run {
            StreamChannelListPresenter(user, app, filterRepository, coroutineContextProvider).also {
                configurationRetainer.saveItem(StreamChannelListKeys.SAVED_PRESENTER, it)
            }
        }
}
