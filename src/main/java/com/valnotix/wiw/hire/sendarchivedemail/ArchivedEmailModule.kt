/*
 * Provides the screen's presenter through the retainer given at construction. The first call
 * creates a presenter and stores it under SAVED_ARCHIVED_EMAIL_PRESENTER. Later calls return the
 * stored instance and ignore the new dependencies, so the presenter and its state are reused as
 * long as the retainer keeps them.
 */
package com.valnotix.wiw.hire.sendarchivedemail

import com.valnotix.wiw.hire.HireRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.ConfigurationRetainer
import dagger.Module
import dagger.Provides

@Module
class ArchivedEmailModule(private val configurationRetainer: ConfigurationRetainer) {

    @Provides
    fun providesArchivedEmailPresenter(
        hireRepository: HireRepository,
        schedulerProviderV2: SchedulerProviderV2): ArchivedEmailPresenter {
        var presenter = configurationRetainer.getItem(SAVED_ARCHIVED_EMAIL_PRESENTER) as ArchivedEmailPresenter?
        if (presenter == null) {
            presenter = ArchivedEmailPresenter(hireRepository, schedulerProviderV2)
            configurationRetainer.saveItem(SAVED_ARCHIVED_EMAIL_PRESENTER, presenter)
        }

        return presenter
    }
}
