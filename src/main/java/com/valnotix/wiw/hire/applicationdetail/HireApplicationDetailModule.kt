/*
 * Supplies HireApplicationDetailPresenter. It returns the presenter stored in
 * configurationRetainer under SAVED_HIRE_APPLICATION_DETAIL_PRESENTER, or builds a new one and
 * stores it there. HireApplicationDetailActivity passes itself as the retainer, so a presenter
 * saved earlier through that retainer is reused instead of a new one being made.
 */
package com.valnotix.wiw.hire.applicationdetail

import com.valnotix.wiw.hire.HireRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.cynovio.core.model.User

class HireApplicationDetailModule(private var configurationRetainer: ConfigurationRetainer) {

    fun providesHireApplicationDetailPresenter(hireRepository: HireRepository,
                                               schedulerProviderV2: SchedulerProviderV2,
                                               currentUser: User)
            : HireApplicationDetailPresenter {

        return configurationRetainer.getItem(SAVED_HIRE_APPLICATION_DETAIL_PRESENTER)
                as HireApplicationDetailPresenter?
                ?: HireApplicationDetailPresenter(hireRepository, schedulerProviderV2, currentUser)
                        .also {
                            configurationRetainer.saveItem(SAVED_HIRE_APPLICATION_DETAIL_PRESENTER,
                                    it)
                        }
    }
}
