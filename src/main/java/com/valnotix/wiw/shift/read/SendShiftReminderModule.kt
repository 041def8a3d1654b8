/*
 * Builds a SendShiftReminderPresenter and, when a ConfigurationRetainer is given, saves it under a
 * fixed key so later calls reuse that instance.
 */
package com.valnotix.wiw.shift.read

import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class SendShiftReminderModule(private val configurationRetainer: ConfigurationRetainer?) {

    fun providesSendShiftReminderPresenter(
        contextProvider: CoroutineContextProvider,
        currentUser: User,
        account: Account,
        appPreferences: AppPreferences,
        shiftsRepository: ShiftsRepository
    ): SendShiftReminderPresenter {
        // With a null retainer this is always null, so each call builds a fresh presenter; an item
        // of another type under the key makes the cast throw.
        var presenter = configurationRetainer?.getItem(PRESENTER_KEY) as SendShiftReminderPresenter?
        if (presenter != null) return presenter

        presenter = SendShiftReminderPresenter(shiftsRepository, currentUser, account, appPreferences, contextProvider)
        configurationRetainer?.saveItem(PRESENTER_KEY, presenter)

        return presenter
    }

    companion object {
        /**
         * Lookup and save both use this key.
         */
        private const val PRESENTER_KEY = "com.valnotix.wiw.shiftdetail.sendReminder.savedPresenter"
    }
}
