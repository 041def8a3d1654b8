/*
 * Builds the objects for the position picker screen. The mode depends only on whether an arguments
 * bundle was supplied: with one it is the employee-position mode, and without it the
 * shift-template mode. That mode flag feeds the presenter, the selector, the title, the hint and
 * the screen name used in analytics. The presenter is seeded with any earlier selection carried in
 * the bundle. The adapter and presenter are both given a SelectedPositionIdsMap, so row selection
 * is tracked in that object. The cancel and save loggers are returned as actions that record a
 * gesture only when invoked.
 */
package com.valnotix.wiw.onboarding.positions

import android.os.Bundle
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.onboarding.OnboardRepository
import com.valnotix.wiw.picker.ItemPickerAdapter
import com.valnotix.wiw.picker.SelectPositionDelegate
import com.valnotix.wiw.picker.SelectedPositionIdsMap
import com.cynovio.core.api.AccountsApi
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.UsersApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName
import rx.functions.Action0

class SelectPositionModule(val arguments: Bundle?) {

    @SelectPositionScope
    fun providePresenter(
        selector: SelectedPositionIdsMap,
        repository: OnboardRepository,
        inEmployeePositionMode: Boolean
    ): SelectPositionPresenter {
        // Null when there are no arguments or the key is absent, in which case the presenter has
        // no earlier selection to render after loading.
        val selectedPositionList: ArrayList<PositionVM>? =
            arguments?.getParcelableArrayList<PositionVM>("selected_positions")

        return SelectPositionPresenter(
            selector,
            repository,
            inEmployeePositionMode,
            selectedPositionList
        )
    }

    @SelectPositionScope
    fun provideAdapter(context: CynoVioApplication, selector: SelectedPositionIdsMap): ItemPickerAdapter {
        // The adapter starts with an empty item list and one delegate, which is handed the
        // selector so rows can reflect what is selected.
        val adapterDelegatesManager = AdapterDelegatesManager<List<Any>>()
        adapterDelegatesManager.addDelegate(SelectPositionDelegate(selector))
        return ItemPickerAdapter(adapterDelegatesManager, selector, ArrayList())
    }

    @SelectPositionScope
    fun provideSelector(inEmployeePositionMode: Boolean): SelectedPositionIdsMap {
        return SelectedPositionIdsMap(inEmployeePositionMode)
    }

    @SelectPositionScope
    fun provideToolbarTitle(inEmployeePositionMode: Boolean, context: CynoVioApplication): String {
        var title = context.getString(R.string.add_shift_templates)
        if (inEmployeePositionMode) {
            title = context.getString(R.string.add_employees)
        }
        return title
    }

    @SelectPositionScope
    fun provideRepository(
        account: Account, api: FullyAuthAPI,
        usersApi: UsersApi,
        accountsApi: AccountsApi,
        context: CynoVioApplication
    ): OnboardRepository {
        return OnboardRepository(account.id, api, usersApi, accountsApi, context)
    }

    @SelectPositionScope
    fun provideCancelClickLogger(
        logger: MercuryLogger,
        user: User,
        inEmployeePositionMode: Boolean
    ): Action0 {
        return gestureLoggerByTarget(
            logger,
            user.role.friendlyName,
            "cancel",
            getScreenName(inEmployeePositionMode)
        )
    }

    @SelectPositionScope
    fun provideSaveClickLogger(
        logger: MercuryLogger,
        user: User,
        inEmployeePositionMode: Boolean
    ): Action0 {
        return gestureLoggerByTarget(
            logger,
            user.role.friendlyName,
            "save",
            getScreenName(inEmployeePositionMode)
        )
    }

    /**
     * Wraps the logging in an Action0 so nothing is sent when the provider runs; each invocation
     * logs one Onboarding gesture with the given role, screen and target.
     */
    private fun gestureLoggerByTarget(
        mercuryLogger: MercuryLogger,
        role: String,
        target: String,
        screen: String
    ): Action0 {
        return Action0 {
            mercuryLogger.logEvent(EventType.Gesture, AppComponent.Onboarding) {
                userRole(role)
                screen(screen)
                target(target)
            }
        }
    }

    /**
     * For example, a save tap in employee mode is reported as target "save" on screen
     * "onboardingEmployeeAssignPosition".
     */
    private fun getScreenName(inEmployeePositionMode: Boolean): String {
        return if (inEmployeePositionMode) {
            "onboardingEmployeeAssignPosition"
        } else {
            "onboardingShiftTemplateAssignPosition"
        }
    }

    @SelectPositionScope
    fun provideAdminHint(inEmployeePositionMode: Boolean, context: CynoVioApplication): String {
        var hint = "Select a position for the shift template."
        if (inEmployeePositionMode == true) {
            hint = "Assign the positions that this employee is qualified to work."
        }
        return hint
    }

    @SelectPositionScope
    fun provideInEmployeePositionsMode(): Boolean {
        // Any non-null bundle selects employee mode, even one that has no "selected_positions"
        // entry.
        return arguments != null
    }
}
