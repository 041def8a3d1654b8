/*
 * Supplies the open shift request detail presenter and the denied applicants presenter, reusing
 * instances held by the ConfigurationRetainer under fixed string keys so a presenter can outlive a
 * rebuilt screen. Each provider looks up its own key first and builds and stores a presenter only
 * when nothing is stored there.
 */
package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.employee.EmployeeRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.schedulingrules.ConflictsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class OpenShiftRequestDetailModule(private val configurationRetainer: ConfigurationRetainer) {

    // Presenters

    fun providesOpenShiftDetailPresenter(requestsRepository: RequestsRepository, employeeRepository: EmployeeRepository, conflictsRepository: ConflictsRepository,
                                          currentUser: User, appPreferences: AppPreferences, account: Account, featureRouter: FeatureRouter, contextProvider: CoroutineContextProvider): OpenShiftRequestDetailPresenter {
        // The nullable cast turns a missing item into null, so a new presenter is built; when a
        // stored one is reused, every argument passed in here is ignored.
        var presenter: OpenShiftRequestDetailPresenter? = configurationRetainer.getItem("com.valnotix.wiw.requests.openshift.detail.presenter") as OpenShiftRequestDetailPresenter?

        if (presenter == null) {
            // Account comes before appPreferences here, unlike the parameter order, and a new
            // SchedulerProviderV2 is created rather than passed in.
            presenter = OpenShiftRequestDetailPresenter(requestsRepository, employeeRepository, conflictsRepository,
                    currentUser, account, appPreferences, featureRouter, SchedulerProviderV2(), contextProvider)
            configurationRetainer.saveItem("com.valnotix.wiw.requests.openshift.detail.presenter", presenter)
        }

        return presenter
    }

    fun providesDeclinedApplicantsPresenter(requestsRepository: RequestsRepository, currentUser: User, account: Account): DeniedApplicantsPresenter {
        // Uses its own key, so this presenter and the detail presenter are stored and reused
        // separately.
        var presenter: DeniedApplicantsPresenter? = configurationRetainer.getItem("com.valnotix.wiw.requests.openshift.detail.declinedApplicants.presenter") as DeniedApplicantsPresenter?

        if (presenter == null) {
            presenter = DeniedApplicantsPresenter(requestsRepository, currentUser, account)
            configurationRetainer.saveItem("com.valnotix.wiw.requests.openshift.detail.declinedApplicants.presenter", presenter)
        }

        return presenter
    }
}
