/*
 * Provides the clock-in bottom sheet presenter to Dagger, building it from the injected
 * repositories, current user, account, router, logger and coroutine contexts. When the module's
 * context is a ConfigurationRetainer, a presenter saved under SAVED_PRESENTER is reused, so it and
 * its state outlive configuration changes. Otherwise each provision builds a new presenter.
 */
package com.valnotix.wiw.clockin

import android.content.Context
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.clockin.ClockInBottomSheetKeys.SAVED_PRESENTER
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
class ClockInBottomSheetModule(val context: Context) {
  /**
   * The presenter constructor takes account before featureRouter, the reverse of this method's
   * parameter order, so keep arguments matched by type when editing.
   */
  @Provides
  fun providesPresenter(
    punchStateRepository: PunchStateRepository,
    shiftBreaksRepository: ShiftBreaksRepository,
    shiftsRepository: ShiftsRepository,
    currentUser: User,
    featureRouter: FeatureRouter,
    account: Account,
    mercuryLogger: MercuryLogger,
    coroutineContextProvider: CoroutineContextProvider
  ): ClockInBottomSheetPresenter {
    // Reuse the presenter retained across configuration changes, or create and retain a new one
    return if (context is ConfigurationRetainer) {
      (context as ConfigurationRetainer).getItem<ClockInBottomSheetPresenter>(SAVED_PRESENTER)
        ?: ClockInBottomSheetPresenter(
          punchStateRepository,
          shiftBreaksRepository,
          shiftsRepository,
          currentUser,
          account,
          featureRouter,
          mercuryLogger,
          coroutineContextProvider
        ).also {
          (context as ConfigurationRetainer).saveItem(SAVED_PRESENTER, it)
        }
    } else {
      // Nothing is saved on this path, so each call yields a separate presenter that is lost on a
      // configuration change.
      ClockInBottomSheetPresenter(
        punchStateRepository,
        shiftBreaksRepository,
        shiftsRepository,
        currentUser,
        account,
        featureRouter,
        mercuryLogger,
        coroutineContextProvider
      )
    }
  }
}
