/*
 * Dagger module that supplies the fragment and activity list presenters, each built from the same
 * repository, scheduler provider and current user. Each provider first asks the
 * ConfigurationRetainer given to the constructor for a presenter under a key. It builds and saves
 * a new one only when that lookup returns null. The activity presenter uses a fixed key, while the
 * fragment presenter's key carries a random suffix.
 */
package com.valnotix.wiw.hire.applicationlist

import com.valnotix.wiw.hire.HireRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class HireApplicationListModule(private var configurationRetainer: ConfigurationRetainer) {

    @Provides
    fun providesHireApplicationFragmentListPresenter(
        hireRepository: HireRepository,
        schedulerProviderV2: SchedulerProviderV2,
        currentUser: User
    )
            : HireApplicationListFragmentPresenter {
        // The key gets a random suffix, so every call stores its own presenter
        val random = Math.random()
        var presenter = configurationRetainer.getItem<HireApplicationListFragmentPresenter>("saved_posting_presenter" + random)
        if (presenter == null) {
            presenter = HireApplicationListFragmentPresenter(hireRepository, schedulerProviderV2, currentUser)
            configurationRetainer.saveItem("saved_posting_presenter" + random, presenter!!)
        }

        return presenter
    }

    /**
     * This provider follows the same lookup-or-create steps as the fragment provider above.
     */
    @Provides
    fun providesHireApplicationActivityListPresenter(
        hireRepository: HireRepository,
        schedulerProviderV2: SchedulerProviderV2,
        currentUser: User
    )
            : HireApplicationListActivityPresenter {
        // The key is constant, so any later call that finds the saved item returns that same
        // presenter and builds no new one.
        var presenter = configurationRetainer.getItem<HireApplicationListActivityPresenter>("saved_posting_presenter_act")
        if (presenter == null) {
            presenter = HireApplicationListActivityPresenter(hireRepository, schedulerProviderV2, currentUser)
            configurationRetainer.saveItem("saved_posting_presenter_act", presenter!!)
        }

        return presenter
    }

}
