/*
 * Wraps the times API's clock-in and clock-out calls and turns each raw response into its
 * view-model type. It holds no state beyond the API it is given.
 */
package com.valnotix.wiw.clockin

import com.valnotix.wiw.clockin.model.ClockInResponseVM
import com.valnotix.wiw.clockin.model.ClockOutResponseVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.TimesV2Api
import com.cynovio.core.model.times.ClockInRequest
import com.cynovio.core.model.times.ClockOutRequest

@OpenForTesting
open class ClockInOutRepository(private val timesV2Api: TimesV2Api) {

    /**
     * Suspends until the API returns. Any exception the API throws propagates unchanged to the
     * caller.
     */
    suspend fun clockIn(request: ClockInRequest): ClockInResponseVM {
        return ClockInResponseVM(timesV2Api.clockIn(request))
    }
    suspend fun clockOut(request: ClockOutRequest): ClockOutResponseVM {
        return ClockOutResponseVM(timesV2Api.clockOut(request))
    }
}
