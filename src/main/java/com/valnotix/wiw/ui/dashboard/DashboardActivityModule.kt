/*
 * Supplies the dashboard presenter and its two card-list use cases to Dagger. The presenter is
 * kept across configuration changes through the ConfigurationRetainer passed in: each request
 * first looks up a stored presenter by a fixed key, builds a new one only when none is found, and
 * then stores the result under that key. Both use cases are built from the same six dependencies,
 * and the presenter receives both.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.absences.data.AbsencesRepository
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.announcement.model.RipplingMigrationRepository
import com.valnotix.wiw.attendance.paystubs.PaystubRepository
import com.valnotix.wiw.chat.WorkChatPreferences
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesRepository
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.ondemandpay.ClairEnablementStrategy
import com.valnotix.wiw.ondemandpay.ClairUserRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.rx.SchedulerProvider
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.TasksApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import dagger.Module
import dagger.Provides

@Module
class DashboardActivityModule(private val activity: ConfigurationRetainer) {

    @Provides
    fun providePresenter(
        account: Account,
        fullyAuthApi: FullyAuthAPI,
        tasksApi: TasksApi,
        absencesRepository: AbsencesRepository,
        attendanceNoticesRepository: AttendanceNoticesRepository,
        clairUserRepository: ClairUserRepository,
        smaDashboardContentUseCase: SmaDashboardContentUseCase,
        employeeDashboardContentUseCase: EmployeeDashboardContentUseCase,
        user: User,
        workchatPreferences: WorkChatPreferences,
        appPreferences: AppPreferences,
        dashboardPreferences: DashboardPreferences,
        requestsRepository: RequestsRepository,
        schedulerProvider: SchedulerProvider,
        featureRouter: FeatureRouter,
        repository: DashboardRepository,
        punchStateRepository: PunchStateRepository,
        shiftsRepository: ShiftsRepository,
        stepUpTokenRepository: StepUpTokenRepository,
        paystubRepository: PaystubRepository,
        ripplingMigrationRepository: RipplingMigrationRepository,
        logger: MercuryLogger,
        environment: APIEnvironment,
        contextProvider: CoroutineContextProvider
    ): DashboardPresenter {
        // Returns null the first time, so the injected dependencies reach a presenter only when a
        // new one is built; a retained presenter keeps the dependencies it was first constructed
        // with.
        var presenter = activity.getItem(PRESENTER_KEY) as DashboardPresenter?

        if (presenter == null) {
            // Arguments are passed in the order the DashboardPresenter constructor declares them,
            // so any new dependency must be added both to this method's parameters and here.
            presenter = DashboardPresenter(
                account,
                fullyAuthApi,
                tasksApi,
                absencesRepository,
                attendanceNoticesRepository,
                clairUserRepository,
                smaDashboardContentUseCase,
                employeeDashboardContentUseCase,
                user,
                workchatPreferences,
                appPreferences,
                dashboardPreferences,
                requestsRepository,
                schedulerProvider,
                featureRouter,
                repository,
                punchStateRepository,
                shiftsRepository,
                stepUpTokenRepository,
                paystubRepository,
                ripplingMigrationRepository,
                logger,
                environment,
                contextProvider
            )
        }
        // Storing happens on every call, not only after creation, so a freshly built presenter is
        // found by the next lookup and an existing one is simply stored again under the same key.
        presenter.also { activity.saveItem(PRESENTER_KEY, presenter) }
        return presenter
    }

    /**
     * Receives the same dependencies as the employee use case; the two providers differ only in
     * which DashboardContentUseCase subclass they construct.
     */
    @Provides
    fun providesSmaDashboardContentUseCase(
        featureRouter: FeatureRouter,
        account: Account,
        user: User,
        dashboardPreferences: DashboardPreferences,
        clairEnablementStrategy: ClairEnablementStrategy,
        currentUserProvider: CurrentUserProvider
    ): SmaDashboardContentUseCase =
        SmaDashboardContentUseCase(
            featureRouter, account, user, dashboardPreferences, clairEnablementStrategy, currentUserProvider
        )

    /**
     * Built independently of the manager variant, so each injection gets its own instance.
     */
    @Provides
    fun providesEmployeeDashboardContentUseCase(
        featureRouter: FeatureRouter,
        account: Account,
        user: User,
        dashboardPreferences: DashboardPreferences,
        clairEnablementStrategy: ClairEnablementStrategy,
        currentUserProvider: CurrentUserProvider
    ): EmployeeDashboardContentUseCase =
        EmployeeDashboardContentUseCase(
            featureRouter, account, user, dashboardPreferences, clairEnablementStrategy, currentUserProvider
        )

    companion object {
        // Must stay identical between the save and the lookup, or every request would build a new
        // presenter.
        private const val PRESENTER_KEY = "DashboardActivityPresenter"
    }
}
