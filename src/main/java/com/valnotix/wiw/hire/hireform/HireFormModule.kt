/*
 * Supplies the hire form presenter and stores it in the configuration retainer, so later calls
 * return the same instance instead of building a new one.
 */
package com.valnotix.wiw.hire.hireform

import com.valnotix.wiw.hire.HireRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.cynovio.core.model.User

class HireFormModule(private val configurationRetainer: ConfigurationRetainer) {
    fun providesHireFormPresenter(hireRepository:      HireRepository,
                                  schedulerProviderV2: SchedulerProviderV2,
                                  currentUser: User): HireFormPresenter {
        // A stored presenter keeps its original repository, schedulers and user, and these
        // arguments are used only when nothing is stored yet.
        var presenter: HireFormPresenter? =
                configurationRetainer.getItem(SAVED_HIRE_FORM_PRESENTER) as HireFormPresenter?

        if(presenter == null) {
            presenter = HireFormPresenter(schedulerProviderV2, hireRepository,currentUser)
            // Saved under the shared key so the next lookup by the same key finds this instance.
            configurationRetainer.saveItem(SAVED_HIRE_FORM_PRESENTER, presenter)
        }

        return presenter
    }
}
