/*
 * Loads the number of availability events for the dashboard card and pushes it to the attached
 * view. Attaching stores the view and starts a single request. The result passes through the
 * scheduler provider's transformer and ends in setCount or showError. Detaching clears the view,
 * so a result arriving later is dropped by the null-safe calls.
 */
package com.valnotix.wiw.availability

import android.os.Bundle

import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.availability.data.AvailabilityRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.SimplePresenter
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.settings.Toggle

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import org.joda.time.DateTime

class AvailabilityDashItemPresenter(
    private val availabilityRepository: AvailabilityRepository,
    private val user: User,
    private val account: Account,
    private val app: CynoVioApplication,
    private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()
) : SimplePresenter<AvailabilityDashItem>() {
    private var disposable: Disposable? = null

    private var view: AvailabilityDashItem? = null

    override fun attachView(view: AvailabilityDashItem, savedState: Bundle?) {
        this.view = view
        getData()
    }

    override fun detachView() {
        super.detachView()
        this.view = null
    }

    private fun getData() {
        val start = DateTime().withTimeAtStartOfDay()
        // The window runs 90 days from local midnight today.
        val end = start.plusDays(90)
        // With the calendar toggle on, an empty id list is passed instead of the current user's
        // id.
        val availabilitiesSingle = if (account.isToggleEnabled(Toggle.AVAILABILITY_CALENDAR)) {
            availabilityRepository.listAvailabilitiesSingle(listOf(), start, end)
        } else {
            availabilityRepository.listAvailabilitiesSingle(listOf(user.id), start, end)
        }
        val countSingle = availabilitiesSingle.flatMap {
            // count all events
            if (it.isNotEmpty() && it.any { it.events.isNotEmpty() }) {
                Single.just(it.map { vm -> vm.events.size }.sum())
            } else {
                Single.just(0)
            }
        }
        disposable = countSingle.compose(schedulerProviderV2.singleScheduler()).doFinally {
            disposable?.dispose()
        }.subscribe({ count: Int ->
            view?.setCount(count)
        }) { throwable: Throwable ->
            val errorMessage = APIErrorHelper.getErrorMessage(app, throwable)
            view?.showError(errorMessage)
        }
    }
}
