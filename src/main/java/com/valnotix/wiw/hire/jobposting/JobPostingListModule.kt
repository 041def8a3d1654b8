/*
 * Builds the job posting list's view model and presenter. Each one reuses an object held by
 * ConfigurationRetainer when one is found under its key.
 */
package com.valnotix.wiw.hire.jobposting

import com.valnotix.wiw.hire.HireRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.cynovio.core.model.User

/**
 * Dagger module for job posting list.
 */
class JobPostingListModule(private var configurationRetainer: ConfigurationRetainer) {

  fun providesJobPostingListViewModel(): JobPostingListActivityViewModel {
    val item = configurationRetainer.getItem<JobPostingListActivityViewModel?>(SAVED_JOB_POSTING_LIST_VIEW_MODEL)
    // With nothing retained, a new view model gets the active fragment first and the inactive one
    // second, matching TAB_ACTIVE_POSTINGS 0 and TAB_INACTIVE_POSTINGS 1.
    return item ?: JobPostingListActivityViewModel(
            listOf<BaseJobPostingListFragment>(
                    ActiveJobPostingListFragment.FragmentBuilder().build(),
                    InactiveJobPostingListFragment.FragmentBuilder().build())
    )
  }

  fun providesJobPostingListPresenter(hireRepository: HireRepository,
                                      schedulerProviderV2: SchedulerProviderV2,
                                      currentUser: User): JobPostingListPresenter {
    // A random key gives each caller its own presenter instance instead of a shared one
    val randomId = Math.random()
    val key = SAVED_JOB_POSTING_LIST_PRESENTER + randomId
    // A presenter found under the key is returned as is. Otherwise a new one is saved under that
    // key before it is returned.
    return configurationRetainer.getItem(key)
            ?: JobPostingListPresenter(hireRepository, schedulerProviderV2, currentUser).also {
              configurationRetainer.saveItem(key, it)
            }
  }
}
