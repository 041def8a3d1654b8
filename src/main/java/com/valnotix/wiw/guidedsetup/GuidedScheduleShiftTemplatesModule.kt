/*
 * Supplies the shift templates presenter to dependency injection, reusing one kept in the
 * configuration retainer when present. Otherwise it builds a new presenter from the repository,
 * application and coroutine context provider, and stores it under SAVED_PRESENTER for later
 * injections.
 */
package com.valnotix.wiw.guidedsetup

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.shift.templates.ShiftTemplatesRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides

@Module
class GuidedScheduleShiftTemplatesModule (private val configurationRetainer: ConfigurationRetainer?) {

    @Provides
    fun providesGSSShiftTemplatesPresenter(
        shiftTemplatesRepository: ShiftTemplatesRepository,
        application: CynoVioApplication,
        contextProvider: CoroutineContextProvider
    ): GuidedScheduleShiftTemplatesPresenter {
        (configurationRetainer?.getItem(GuidedScheduleShiftTemplatesKeys.SAVED_PRESENTER)
                as GuidedScheduleShiftTemplatesPresenter?)?.let { return it }

        val presenter =  GuidedScheduleShiftTemplatesPresenter(shiftTemplatesRepository, application, contextProvider)
        configurationRetainer?.saveItem(GuidedScheduleShiftTemplatesKeys.SAVED_PRESENTER, presenter)
        return presenter
    }
}
