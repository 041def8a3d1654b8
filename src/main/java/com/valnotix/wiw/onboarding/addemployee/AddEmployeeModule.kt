/*
 * Supplies the add-employee screen's bindings: a presenter kept across configuration changes
 * through the retainer passed in, the employee list adapter, and three gesture loggers that differ
 * only in target name. The module is built per fragment view, but the presenter survives through
 * the retainer.
 */
package com.valnotix.wiw.onboarding.addemployee

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.onboarding.OnboardPresenter
import com.valnotix.wiw.onboarding.OnboardRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.ui.DelegatesAdapter
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName
import dagger.Module
import dagger.Provides
import rx.functions.Action0

@Module
class AddEmployeeModule constructor(val retainer: ConfigurationRetainer) {

    @AddEmployeeScope
    @Provides
    fun providePresenter(
            navigator: OnboardPresenter,
            repository: OnboardRepository,
            user: User
    ): AddEmployeePresenter {
        // Looked up by a fixed key. Only the first call builds a presenter; later views get the
        // same instance with its cached employees and any running requests.
        var retained = retainer.getItem<AddEmployeePresenter>("add.employee.presenter")
        if (retained == null) {
            retained = AddEmployeePresenter(navigator, repository, user.id)
            retainer.saveItem("add.employee.presenter", retained)
        }

        return retained
    }

    @AddEmployeeScope
    @Provides
    fun provideAdapter(): DelegatesAdapter {
        // Only one delegate is registered, so every item in the list must be an Employee.
        val delegatesManager = AdapterDelegatesManager<List<Any>>()
        delegatesManager.addDelegate(EmployeeDelegate())

        return DelegatesAdapter(delegatesManager)
    }

    @AddEmployeeScope
    @Provides
    fun provideAddEmployeeClickLogger(
            logger: MercuryLogger,
            user: User
    ): Action0 = gestureLoggerByTarget(logger,
            user.role.friendlyName, "addEmployee")

    @AddEmployeeScope
    @Provides
    fun provideQualifiedPositionClickLogger(
            logger: MercuryLogger,
            user: User
    ): Action0 = gestureLoggerByTarget(logger,
            user.role.friendlyName, "qualifiedPosition")

    @AddEmployeeScope
    @Provides
    fun provideNextClickLogger(
            logger: MercuryLogger,
            user: User
    ): Action0 = gestureLoggerByTarget(logger,
            user.role.friendlyName, "next")

    /**
     * The role is fixed when the logger is provided. Each call of the returned action logs one
     * Gesture event for onboarding with that role, the screen name and the target; nothing is
     * logged at creation.
     */
    private fun gestureLoggerByTarget(
            mercuryLogger: MercuryLogger,
            role: String,
            target: String
    ): Action0 = Action0 {
        mercuryLogger.logEvent(
                EventType.Gesture,
                AppComponent.Onboarding
        ) {
            userRole(role)
            screen("onboardingAddEmployee")
            target(target)
        }
    }
}
