/*
 * Supplies the members presenter, returning the instance a ConfigurationRetainer holds under the
 * saved-presenter key when there is one. Otherwise it builds a new presenter and stores it under
 * that key, so later calls get the same instance back.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.conversation.WorkchatChannelRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider

class WorkchatViewMembersModule(
    private val configurationRetainer: ConfigurationRetainer?
) {
    fun providesWorkchatViewMembersPresenter(
        channelRepository: WorkchatChannelRepository,
        contextProvider: CoroutineContextProvider
    ): WorkchatViewMembersPresenter {
        // With a null retainer, nothing is looked up or saved, so each call builds a new
        // presenter.
        val savedPresenter =
            configurationRetainer?.getItem<WorkchatViewMembersPresenter>(WorkchatViewMembersKeys.SAVED_PRESENTER)
        if (savedPresenter != null) {
            return savedPresenter
        }

        val presenter = WorkchatViewMembersPresenter(
            channelRepository,
            contextProvider
        )
        configurationRetainer?.saveItem(
            WorkchatViewMembersKeys.SAVED_PRESENTER,
            presenter
        )
        return presenter
    }
}
