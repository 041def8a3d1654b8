/*
 * Handles the start-scheduling action for a chosen workplace candidate by picking one of four
 * paths from the candidate's state. Each path first marks a user as onboarded through
 * updateUserProfileV2, creating an account beforehand when the candidate has none. It then sends
 * the employee count and referral reason with updateWorkplaceV2 and moves the view on. The view is
 * held only between attachView and detachView, and every call goes through view?, so results that
 * arrive after detach never reach a screen.
 */
package com.valnotix.wiw.ui.workplaces

import android.annotation.SuppressLint
import android.os.Bundle

import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus
import com.valnotix.wiw.bus.UserJoinedWorkplaceEvent
import com.valnotix.wiw.login.AuthenticationDataStorage
import com.valnotix.wiw.login.logintoken.LoginTokenRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.analytics.AnalyticsLogger
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.model.Account
import com.cynovio.core.model.CreateAccountRequest
import com.cynovio.core.model.CreateAccountResponse
import com.cynovio.core.model.UpdateWorkplaceBody
import com.cynovio.core.model.UserProfile
import com.cynovio.core.model.UserSet
import com.cynovio.core.model.v3.WIWPlaceCreateRequest

import io.reactivex.functions.Consumer

import kotlinx.coroutines.runBlocking

class WorkplaceAdditionalInformationPresenter(
    private val appPreferences: AppPreferences,
    private val fullyAuthAPI: FullyAuthAPI,
    private val schedulerProvider: SchedulerProviderV2,
    private val authenticationDataStorage: AuthenticationDataStorage,
    private val analyticsLogger: AnalyticsLogger,
    internal val loginTokenRepository: LoginTokenRepository
) : WorkplaceAdditionalInformationContract.Presenter {
    internal var view: WorkplaceAdditionalInformationContract.View? = null
    /**
     * Set inside createUser's flatMap and read later in its subscriber to supply the account for
     * UserJoinedWorkplaceEvent; while it is null that event is not sent.
     */
    private var workplaceResponse: CreateAccountResponse? =
        null

    override fun attachView(
        view: Any?,
        savedState: Bundle?
    ) {
        // A null view is accepted, but an object that does not implement the View contract throws
        // ClassCastException here.
        this.view = view as WorkplaceAdditionalInformationContract.View?
    }

    override fun detachView() {
        view = null
    }

    /**
     * Nothing is written to the bundle, so nothing survives recreation.
     */
    override fun saveState(outState: Bundle?) {}

    override fun onStartSchedulingClicked(
        candidate: WorkplaceCandidate,
        numEmployees: Int,
        referralReason: String?
    ) {
        // Falls back to 0 when the candidate has no user; the account-creation branch does not use
        // this value.
        val userId = candidate.user?.id ?: 0L
        // Branch order decides the path: an inactive user is checked before an invited one, then a
        // missing account, and anything else counts as an existing account.
        if (candidate.hasInactiveUser()) {
            view?.showProgress(R.string.title_registering)
            onboardUser(
                userId,
                candidate.workplace!!
            ) { set, userId, workplace ->
                updateAccount(numEmployees, referralReason)
                view?.toWorkplaceSwitcher()
            }
        } else if (candidate.hasInvitedUser()) {
            view?.showProgress(R.string.loading_scheduler)
            onboardUser(
                userId,
                candidate.workplace!!
            ) { userSet, userId, workplace ->
                updateAccount(numEmployees, referralReason)

                // Auth data is stored only when the returned set contains the onboarded user id;
                // otherwise onboarding is still shown. runBlocking stalls the subscriber's thread
                // until storeData returns.
                userSet.users.firstOrNull { it.id == userId }?.let { user ->
                    runBlocking { authenticationDataStorage.storeData(user, workplace) }
                }

                view?.showOnboarding()
            }
        } else if (!candidate.hasWIWAccount()) {
            view?.showProgress(R.string.title_registering)
            createUser(candidate) { updateAccount(numEmployees, referralReason) }
        } else { // existing account
            view?.showProgress(R.string.loading_scheduler)
            // The workplace is passed without !! here, so it may be null, and storeData below runs
            // only when it is present.
            onboardUser(
                userId,
                candidate.workplace
            ) { userSet, userId, workplace ->
                updateAccount(numEmployees, referralReason)

                userSet.users.firstOrNull { it.id == userId }?.let { user ->
                    workplace?.let { runBlocking { authenticationDataStorage.storeData(user, it) } }
                }
                view?.showOnboarding()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun createUser(
        candidate: WorkplaceCandidate,
        onSuccess: () -> Unit
    ) {
        // The account is created first; flatMap then logs analytics, keeps the response, saves the
        // new user id and marks that user onboarded.
        fullyAuthAPI.createAccountWithLoginV2(
            CreateAccountRequest.requestForPlace(
                WIWPlaceCreateRequest.fromGooglePlace(candidate.place)
            )
        )
            .compose(schedulerProvider.appScheduler())
            .flatMap { response: CreateAccountResponse ->
                val user = response.user ?: throw IllegalArgumentException("invalid user on response")
                analyticsLogger.logCreateAccountEvent(response)
                workplaceResponse = response
                appPreferences.saveCurrentUserId(user.id)
                fullyAuthAPI.updateUserProfileV2(user.id, UserProfile.Builder().isOnboarded(true).build())
            }
            .doOnNext { onSuccess() }
            .subscribe(
                { userSet ->
                    view?.hideProgress()
                    workplaceResponse?.let {
                        // The event pairs the first user of the returned set with the account from
                        // the creation response.
                        RxBus.send(UserJoinedWorkplaceEvent(userSet.users[0], it.account))
                    }
                }, {
                    view?.hideProgress()
                    view?.showError(it)
                }
            )
    }

    /**
     * A generic A lets callers pass a nullable or non-null workplace and receive the same type
     * back in onSuccess.
     */
    @SuppressLint("CheckResult")
    private fun <A : Account?> onboardUser(
        userId: Long,
        workplace: A,
        onSuccess: (UserSet, Long, A) -> Unit
    ) {
        // The id is saved before the request, so it stays saved even when the profile update
        // fails.
        appPreferences.saveCurrentUserId(userId)
        fullyAuthAPI.updateUserProfileV2(userId, UserProfile.Builder().isOnboarded(true).build())
            .compose(schedulerProvider.appScheduler())
            .subscribe({
                view?.hideProgress()
                onSuccess(it, userId, workplace)
            }, {
                view?.hideProgress()
                view?.showError(it)
            })
    }

    /**
     * Fire-and-forget: callers navigate without waiting, and a failure is only logged, never shown
     * to the user.
     */
    private fun updateAccount(numEmployees: Int, referralReason: String?) {
        fullyAuthAPI.updateWorkplaceV2(
            UpdateWorkplaceBody(ref_employees = numEmployees, referral_reason = referralReason)
        )
            .compose(schedulerProvider.appScheduler())
            .subscribe(Consumer {}) { error ->
                CrashlyticsLog.w(
                    LOGTAG,
                    error.message,
                    error
                )
            }
    }

    companion object {
        val LOGTAG = WorkplaceAdditionalInformationPresenter::class.java.simpleName
    }
}
