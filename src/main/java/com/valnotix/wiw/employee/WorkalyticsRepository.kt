/*
 * Wraps Workalytics API calls. Each response is unwrapped with errorOrData, and overtime data
 * becomes an OvertimeViewModel. Overtime is offered both as an RxJava Single and as a suspend
 * call.
 */
package com.valnotix.wiw.employee

import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.cynovio.core.api.WorkalyticsApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.myhours.HourWageStatsResponse
import io.reactivex.Single
import org.joda.time.DateTime

open class WorkalyticsRepository(private val workalyticsApi : WorkalyticsApi, private val currentUser: User, private val account: Account) {

    open fun getOvertimeStatsSingle(queryMap: Map<String, Any> = mapOf()): Single<OvertimeViewModel> {
        // The query map is copied into a new mutable map because the API takes one, so the
        // caller's map is never changed.
        return workalyticsApi.getOvertimeStatsSingle(queryMap.toMutableMap())
                .map { it.errorOrData() }
                .map { OvertimeViewModel(it) }
    }

    open suspend fun getOvertimeStats(queryMap: Map<String, Any> = mapOf()): OvertimeViewModel {
        val data = workalyticsApi.getOvertimeStats(queryMap.toMutableMap()).errorOrData()
        return OvertimeViewModel(data)
    }

    open suspend fun getHourStats(start: DateTime, end: DateTime, queryMap: Map<String, Any>): HourWageStatsResponse {
         return workalyticsApi.getHoursStats(start, end, queryMap.toMutableMap()).errorOrData()
    }
}
