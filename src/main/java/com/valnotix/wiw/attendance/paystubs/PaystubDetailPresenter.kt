/*
 * Loads one paystub document for a stored payroll id and pay date, and drives the view through
 * loading, data and error states while also handling step-up token refresh and re-authentication.
 * attachView restores the ids, then either re-renders the current state or starts a download if
 * the state is still initial loading. Each repository call runs in the presenter's coroutine
 * scope, and every state change is switched to the main context provided by contextProvider before
 * updateState is called. getTokenCheckTime tells the caller how long to wait before checking the
 * step-up token again, based on the token's expiry.
 */
package com.valnotix.wiw.attendance.paystubs

import android.os.Bundle
import com.auth0.android.jwt.JWT
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository
import com.valnotix.wiw.util.formatDateToShortLengthNoDayNameNoCommas
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import java.io.File
import java.util.Date
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import timber.log.Timber

class PaystubDetailPresenter(
    private val app: CynoVioApplication,
    private val paystubRepository: PaystubRepository,
    private val stepUpTokenRepository: StepUpTokenRepository,
    private val featureRouter: FeatureRouter,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(
    contextProvider = contextProvider
) {

    /**
     * Set only after a download returns a non-null file, and stays null until then.
     */
    var paystubFile: File? = null
    internal var checkPayrollId: String = ""
    internal var payDate: String = ""

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // Ids set before attaching win, so the saved bundle only fills blank values; a missing key
        // leaves an empty string.
        if (checkPayrollId.isBlank()) checkPayrollId = savedState?.getString("checkPayrollId") ?: ""
        if (payDate.isBlank()) payDate = savedState?.getString("payDate") ?: ""
        // Any state other than initial loading is re-rendered as it is, so a rebind shows the
        // existing result instead of downloading again.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            downloadPayStubFile(checkPayrollId, payDate)
        }
    }

    private fun downloadPayStubFile(checkPayrollId: String, dateString: String) {
        // The saved date string is parsed with Joda and reformatted, then joined with the
        // localized paystub label to name the downloaded file.
        val date = DateTime(dateString).formatDateToShortLengthNoDayNameNoCommas()
        val fileName = "$date ${app.getString(R.string.paystub)}"
        scope.launch {
            showLoading()
            // A null file is handled like a thrown failure: both end in the error state.
            kotlin.runCatching { paystubRepository.downloadDocument(checkPayrollId, fileName) }
                .onSuccess {
                    withContext(contextProvider.main) {
                        it?.let {
                            paystubFile = it
                            updateState(PaystubDetailDataState(it))
                        } ?: kotlin.run { displayError() }
                    }
                }.onFailure {
                    displayError()
                }
        }
    }

    fun refreshStepUpToken() {
        scope.launch {
            // A failed refresh is only logged, and TokenRefreshCompleteState is still emitted
            // afterwards.
            kotlin.runCatching { stepUpTokenRepository.refreshToken() }
                .onFailure { Timber.d("Failed to refresh step-up token") }
            withContext(contextProvider.main) {
                updateState(TokenRefreshCompleteState)
            }
        }
    }

    private suspend fun displayError() {
        withContext(contextProvider.main) {
            // A bare Throwable is used, so the error state carries no cause or message.
            updateState(ViewState.ErrorState(Throwable()))
        }
    }

    private suspend fun showLoading() {
        withContext(contextProvider.main) {
            updateState(ViewState.LoadingState.InitialLoadingState)
        }
    }

    fun retryDownload() {
        downloadPayStubFile(checkPayrollId, payDate)
    }

    fun isStepUpAuthEnabled(): Boolean {
        return featureRouter.isStepUpAuthEnabled()
    }

    fun askForReAuth() {
        scope.launch {
            kotlin.runCatching {
                // If the status call throws, ReAuthFailedState is emitted; if the methods include
                // the impersonator entry, no state is emitted at all.
                stepUpTokenRepository.getStepUpAuthStatus()
            }.onSuccess {
                // Impersonating sessions are not asked to re-authenticate
                if (!it.methods.contains("authorized-impersonator")) {
                    // The methods are copied into an ArrayList before being passed to the new
                    // state.
                    withContext(contextProvider.main) { updateState(RequiresReAuthDataState(ArrayList(it.methods))) }
                }
            }.onFailure {
                withContext(contextProvider.main) { updateState(ReAuthFailedState) }
            }
        }
    }

    fun getTokenCheckTime(): Long {
        // With no current token, or a token without an expiry, this becomes -1.
        val expTime = stepUpTokenRepository.getCurrentStepUpToken()?.let {
            JWT(it).expiresAt?.time
        } ?: -1
        // Example: a token expiring 120000 ms after now gives 120000, while -1 gives 1800000.
        val now = Date().time
        // Without a known expiry, check again after a fixed interval
        return if (expTime > 0) expTime - now else 30.minutes.inWholeMilliseconds
    }
}
