/*
 * Supplies the add-user presenter. It returns the one stored in the retainer under SAVED_PRESENTER
 * when present, so the typed user and the last state survive configuration changes. Otherwise it
 * builds a new presenter from the repository and coroutine context provider and stores it in the
 * retainer.
 */
package com.valnotix.wiw.guidedsetup

import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides

@Module
class GuidedScheduleAddUserModule(
    private val configurationRetainer: ConfigurationRetainer?
) {

    @Provides
    fun provideGuidedScheduleAddUserPresenter(
        usersRepository: UsersRepository,
        contextProvider: CoroutineContextProvider
    ): GuidedScheduleAddUserPresenter {
        // Reuse the presenter kept across configuration changes, if any
        var presenter = configurationRetainer?.getItem<GuidedScheduleAddUserPresenter>(
            GuidedScheduleAddUserKeys.SAVED_PRESENTER
        )

        // With no retainer, a new presenter is made on every injection and nothing is saved.
        if (presenter == null) {
            presenter = GuidedScheduleAddUserPresenter(
                usersRepository,
                contextProvider
            )
            configurationRetainer?.saveItem(GuidedScheduleAddUserKeys.SAVED_PRESENTER, presenter)
        }

        return presenter
    }
}
