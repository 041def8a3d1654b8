/*
 * Builds the presenter for the My Schedule dashboard card and decides from the account's schedule
 * settings whether it does any work. A ConfirmationRepository for the current user is created
 * either way. Only when forced shift acknowledgment is on does the caller get a presenter whose
 * attachView subscribes for confirmation counts.
 */
package com.valnotix.wiw.scheduler.schedule

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.scheduler.confirmation.ConfirmationRepository
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.ShiftsApi
import com.cynovio.core.model.Account

class MyScheduleCardModule {
    fun providePresenter(
        api: FullyAuthAPI,
        shiftsApi: ShiftsApi,
        shiftsRepository: ShiftsRepository,
        requestsRepository: RequestsRepository,
        context: CynoVioApplication,
        router: FeatureRouter,
        account: Account,
        prefs: AppPreferences
    ): MyScheduleCardPresenter {
        val settings = account.settings
        // A null settings object, schedule block or flag all resolve to false. The elvis binds
        // tighter than &&, so it only defaults the flag itself.
        val forceShiftAcknowledgment = settings!=null && settings.schedule?.forcedShiftAcknowledgment ?: false
        val confirmationRepo = ConfirmationRepository(api, shiftsApi, shiftsRepository, requestsRepository,
            context, prefs.currentUserId)

        return when{
            forceShiftAcknowledgment -> MyScheduleCardPresenter(confirmationRepo, RxBus2.toObservable(), SchedulerProviderV2())
            // Without forced acknowledgment the card never shows confirmation counts
            else -> object : MyScheduleCardPresenter(confirmationRepo, RxBus2.toObservable(), SchedulerProviderV2()) {
                // With an empty attachView, no subscription is made and no view is stored, so the
                // inherited detachView only clears an empty CompositeDisposable.
                override fun attachView(view: MyScheduleDashItem?, savedState: Bundle?) {}
            }
        }
    }
}
