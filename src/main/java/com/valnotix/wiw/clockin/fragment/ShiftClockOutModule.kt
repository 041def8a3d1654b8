/*
 * Builds the clock-out screen's promo strategy and presenter from injected repositories and
 * services. The presenter is first looked up in the optional ConfigurationRetainer under
 * ShiftClockOutKeys.savedPresenter. It is only created and stored there when missing, so one
 * instance survives configuration changes for as long as the retainer holds it.
 */
package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.clockin.ClockInOutRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.ondemandpay.OnDemandPayPromoStrategy
import com.valnotix.wiw.ondemandpay.PromoStrategy
import com.valnotix.wiw.places.LocationProvider
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

/**
 * With no retainer, every providesPresenter call builds a fresh presenter and nothing is kept.
 */
class ShiftClockOutModule(private val configurationRetainer: ConfigurationRetainer? = null) {

  /**
   * Returns a new OnDemandPayPromoStrategy on every call. Unlike the presenter, it is never
   * retained here.
   */
  fun providesPromoStrategy(
    account: Account,
    payrollRepository: PayrollRepository,
    appPreferences: AppPreferences,
    coroutineContextProvider: CoroutineContextProvider
  ): PromoStrategy {
    return OnDemandPayPromoStrategy(
      account,
      payrollRepository,
      appPreferences,
      coroutineContextProvider
    )
  }

  /**
   * When a retained presenter exists, all arguments are ignored, and the earlier instance is
   * returned with the dependencies it was first built with.
   */
  fun providesPresenter(
    clockInOutRepository: ClockInOutRepository,
    punchStateRepository: PunchStateRepository,
    shiftBreaksRepository: ShiftBreaksRepository,
    shiftsRepository: ShiftsRepository,
    positionsRepository: PositionsRepository,
    timesRepository: TimesRepository,
    usersRepository: UsersRepository,
    currentUser: User,
    account: Account,
    mercuryLogger: MercuryLogger,
    locationProvider: LocationProvider,
    promoStrategy: PromoStrategy,
    coroutineContextProvider: CoroutineContextProvider,
    featureRouter: FeatureRouter
  ): ShiftClockOutPresenter {
    // Reuse a presenter retained across configuration changes, if any
    val presenter: ShiftClockOutPresenter? =
      configurationRetainer?.getItem(ShiftClockOutKeys.savedPresenter) as ShiftClockOutPresenter?
    if (presenter != null) return presenter
    val shiftClockOutPresenter = ShiftClockOutPresenter(
      clockInOutRepository,
      punchStateRepository,
      shiftBreaksRepository,
      shiftsRepository,
      positionsRepository,
      timesRepository,
      usersRepository,
      currentUser,
      account,
      mercuryLogger,
      locationProvider,
      promoStrategy,
      coroutineContextProvider,
      featureRouter
    )
    // Storing the new instance under the same key lets the lookup above return it after the next
    // configuration change.
    configurationRetainer?.saveItem(
      ShiftClockOutKeys.savedPresenter,
      shiftClockOutPresenter
    )
    return shiftClockOutPresenter
  }
}
