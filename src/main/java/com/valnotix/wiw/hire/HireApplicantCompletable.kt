/*
 * Once a user response arrives, creates each stored availability event for that user one after
 * another and reports only completion or error.
 */
package com.valnotix.wiw.hire

import com.cynovio.core.model.availability.HireAvailabilityEventRequestDataModel
import com.cynovio.core.users.UserResponse
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.functions.Function

class HireApplicantCompletable(
    private val availabilityEvents: List<HireAvailabilityEventRequestDataModel>,
    private val repository: HireRepository
) : Function<UserResponse, CompletableSource> {
    override fun apply(userResponse: UserResponse): CompletableSource {

        val mappedAvailabilityEvents = availabilityEvents.map {
            // The response must carry a user; a null user makes the !! throw.
            it.copy(userId = userResponse.user!!.id)
        }

        // concat subscribes to each request only after the previous one completes, so the events
        // are created in list order; an empty list completes at once.
        return Observable.concat(mappedAvailabilityEvents.map {
            repository.availabilityApi.createHireAvailabilityEvent(it).toObservable()
        }).ignoreElements()
    }

}
