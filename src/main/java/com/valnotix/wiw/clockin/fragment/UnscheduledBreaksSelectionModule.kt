/*
 * Gives Dagger the break selection presenter and reuses one stored in the ConfigurationRetainer,
 * so the presenter and its state outlive a recreated fragment. Without a retainer, each injection
 * builds a new presenter.
 */
package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User

import dagger.Module
import dagger.Provides

@Module
class UnscheduledBreaksSelectionModule(
    val configurationRetainer: ConfigurationRetainer? = null
) {
    @Provides
    fun providesPresenter(
        punchStateRepository: PunchStateRepository,
        shiftBreaksRepository: ShiftBreaksRepository,
        currentUser: User,
        coroutineContextProvider: CoroutineContextProvider
    ): UnscheduledBreaksSelectionPresenter {
        // Reuse the presenter kept across configuration changes, if any
        val presenter: UnscheduledBreaksSelectionPresenter? =
            configurationRetainer?.getItem(UnscheduledBreaksSelectionKeys.SAVED_PRESENTER) as UnscheduledBreaksSelectionPresenter?

        return presenter ?: UnscheduledBreaksSelectionPresenter(
            punchStateRepository,
            shiftBreaksRepository,
            currentUser,
            coroutineContextProvider
        ).also {
            // Stores the new presenter under SAVED_PRESENTER so the next injection after
            // recreation finds it. Nothing is stored when the retainer is null.
            configurationRetainer?.saveItem(UnscheduledBreaksSelectionKeys.SAVED_PRESENTER, it)
        }
    }
}
