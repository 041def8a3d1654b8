/*
 * Wraps the Clair API for the current user and account: registering the user, fetching them, and
 * turning their credit-line data into an on-demand pay view model. API failures are caught as
 * Throwable, logged through Timber and turned into null or an empty OnDemandPayVM, so callers get
 * no exceptions from these calls.
 */
package com.valnotix.wiw.ondemandpay

import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.ClairApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.clair.ClairUserResponse
import com.cynovio.core.model.clair.CreateClairUserRequest
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

@OpenForTesting
class ClairUserRepository(
    private val user: User,
    private val account: Account,
    private val clairUsersApi: ClairApi
) {

    suspend fun registerUser(point: EntryPoint): ClairUserResponse? {
        // A null email is sent as an empty string and a blank phone number as null; the entry
        // point is sent as the constant name, such as MY_HOURS, not its origin string.
        val request = CreateClairUserRequest(
            id = user.id.toString(),
            entryPoint = point.name,
            firstName = user.firstName,
            lastName = user.lastName,
            email = user.email ?: "",
            phone = user.phoneNumber?.takeIf { it.isNotBlank() },
            earnedWageAdvanceEnabled = true
        )
        val response = try {
            clairUsersApi.registerUser(request)
        } catch (t: Throwable) {
            Timber.e(t, "error registering user")
            null
        }

        // Registration failed or returned nothing, so fall back to fetching the existing user
        return response ?: try {
            clairUsersApi.getUser()
        } catch (t: Throwable) {
            Timber.e(t, "error getting user")
            null
        }
    }

    suspend fun getClairUser(): ClairUserResponse? = try {
        clairUsersApi.getUser()
    } catch (t: Throwable) {
        Timber.e(t, "error getting user")
        null
    }

    suspend fun clairUserTotals(): OnDemandPayVM {
        val onDemandPaySettings = account.settings?.onDemandPaySettings
        // Enabled must be exactly true, so a null flag or missing settings both give the empty,
        // disabled model.
        if (account.settings?.onDemandPaySettings?.enabled != true || onDemandPaySettings == null) {
            // return empty object in case we are disabled
            return OnDemandPayVM()
        }

        try {
            val userResult = clairUsersApi.getUser()
            // Null data drops through to the empty model below, the same as a caught failure.
            userResult.data?.let {
                return OnDemandPayVM(
                    enabled = true,
                    onDemandPayItem = OnDemandPayItem(
                        wages = it.availableCreditLine,
                        enabled = it.earnedWageAdvanceEnabled,
                        needsAttention = it.requiresAttention,
                        signUpSubmitted = it.signUpSubmitted,
                        widgetUrl = it.widgetUrl
                    )
                )
            }
        } catch (t: Throwable) {
            Timber.e(t, "Failed to get clair totals for user")
        }

        return OnDemandPayVM()
    }

    fun getClairUserTotalsSingle(): Single<OnDemandPayVM> {
        // rxSingle starts the coroutine on each subscription, so RxJava callers can use the
        // suspend call.
        return rxSingle {
            clairUserTotals()
        }
    }
}
