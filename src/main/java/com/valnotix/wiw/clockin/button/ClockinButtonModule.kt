/*
 * Supplies ClockinButtonPresenter to the button's subcomponent. The context given by ClockinButton
 * chooses the path. A ConfigurationRetainer is asked for a presenter stored under SAVED_PRESENTER,
 * and a new presenter is built and saved only when none is found. Any other context gets a new
 * presenter on every injection. Reuse keeps one presenter for all buttons injected under the same
 * retaining context.
 */
package com.valnotix.wiw.clockin.button

import android.content.Context
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class ClockinButtonModule(val context: Context) {
    @Provides
    fun providesPresenter(punchStateRepository: PunchStateRepository,
                          shiftBreaksRepository: ShiftBreaksRepository,
                          shiftsRepository: ShiftsRepository,
                          currentUser: User,
                          featureRouter: FeatureRouter,
                          account: Account,
                          mercuryLogger: MercuryLogger,
                          coroutineContextProvider: CoroutineContextProvider): ClockinButtonPresenter {
        // Example: two buttons injected under the same ConfigurationRetainer share one presenter,
        // as long as getItem returns what saveItem stored. The second lookup finds the instance
        // saved by the first.
        return if (context is ConfigurationRetainer) {
            // The nullable cast lets a missing item fall through to construction. An item of
            // another type under this key would throw ClassCastException.
            val presenter: ClockinButtonPresenter? = context.getItem(ClockinButtonKeys.SAVED_PRESENTER) as ClockinButtonPresenter?
            presenter ?: ClockinButtonPresenter(punchStateRepository,
                    shiftBreaksRepository,
                    shiftsRepository,
                    currentUser,
                    account,
                    featureRouter,
                    mercuryLogger,
                    coroutineContextProvider).also {
                // Saving happens only when a presenter was newly built, so an existing stored
                // instance is never replaced.
                context.saveItem(ClockinButtonKeys.SAVED_PRESENTER, it)
            }
        } else {
            // The constructor takes account before featureRouter, unlike this method's parameter
            // order. Keep both construction calls in that order.
            ClockinButtonPresenter(punchStateRepository,
                    shiftBreaksRepository,
                    shiftsRepository,
                    currentUser,
                    account,
                    featureRouter,
                    mercuryLogger,
                    coroutineContextProvider)
        }
    }
}
