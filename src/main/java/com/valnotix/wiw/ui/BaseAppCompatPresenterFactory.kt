/*
 * Supplies the BaseAppCompatPresenter for an activity. When a presenter is already stored in the
 * ConfigurationRetainer under SAVED_PRESENTER, it reuses that one, so the presenter survives
 * configuration changes. Otherwise it builds a new presenter from the injected dependencies and
 * stores it under that key for the next lookup. With a null retainer nothing is looked up or
 * stored, so every call yields a new presenter.
 */
package com.valnotix.wiw.ui

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.announcement.AnnouncementDisplayManager
import com.valnotix.wiw.announcement.model.AnnouncementRepository
import com.valnotix.wiw.announcement.model.RipplingMigrationRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider

/**
 * Handles the creation and caching of BaseAppCompatPresenters
 */
class BaseAppCompatPresenterFactory(
    private val announcementRepository: AnnouncementRepository,
    private val ripplingMigrationRepository: RipplingMigrationRepository,
    private val announcementDisplayManager: AnnouncementDisplayManager,
    private val currentUserProvider: CurrentUserProvider,
    private val contextProvider: CoroutineContextProvider,
    private val application: CynoVioApplication,
    private val appPreferences: AppPreferences
) {

    fun getOrCreatePresenter(configurationRetainer: ConfigurationRetainer?): BaseAppCompatPresenter {
        val existing = configurationRetainer?.getItem<BaseAppCompatPresenter>(BaseAppCompatKeys.SAVED_PRESENTER)
        if (existing != null) return existing

        // Arguments are positional and follow the presenter constructor's order, which differs
        // from this class's property order; announcementDisplayManager, for example, goes sixth.
        val presenter = BaseAppCompatPresenter(
            announcementRepository,
            ripplingMigrationRepository,
            currentUserProvider,
            contextProvider,
            application,
            announcementDisplayManager,
            appPreferences
        )

        configurationRetainer?.saveItem(BaseAppCompatKeys.SAVED_PRESENTER, presenter)

        return presenter
    }
}
