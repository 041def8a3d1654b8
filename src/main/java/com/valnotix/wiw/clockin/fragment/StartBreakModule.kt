/*
 * Dagger module that supplies StartBreakPresenter to StartBreakComponent and keeps one instance in
 * the activity's ConfigurationRetainer under SAVED_PRESENTER.
 */
package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class StartBreakModule(val configurationRetainer: ConfigurationRetainer) {

    /**
     * A retained item of another type under this key makes the cast throw ClassCastException.
     */
    @Provides
    fun providesPresenter(
        user: User,
        punchStateRepository: PunchStateRepository,
        coroutineContextProvider: CoroutineContextProvider
    ) : StartBreakPresenter {
        // Reuse the presenter retained across configuration changes, if any
        val savedPresenter = configurationRetainer.getItem(StartBreakKeys.SAVED_PRESENTER) as StartBreakPresenter?
        if (savedPresenter != null) {
            return savedPresenter
        }

        val newPresenter = StartBreakPresenter(user, punchStateRepository, coroutineContextProvider)
        // The presenter is stored before it is returned, so a later provision finds it until
        // StartBreakFragment clears the retainer in onDestroyView.
        configurationRetainer.saveItem(StartBreakKeys.SAVED_PRESENTER, newPresenter)

        return newPresenter
    }
}
