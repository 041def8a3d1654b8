/*
 * Turns a failed HTTP call into one whose JSON error body holds a user-facing, localized message.
 * getErrorLocalizedError reads the HttpException's body and decodes its first error. It gets text
 * for that error from getLocalizedErrorMessage, which fills string and plural resources with the
 * attempt and lockout counts. It then encodes a one-error response into a new HttpException with
 * the same status code. Errors that are not HTTP errors, and blank bodies, are returned unchanged;
 * the helper keeps no state.
 */
package com.valnotix.wiw.login.stepuptoken

import android.content.Context

import com.valnotix.wiw.R
import com.cynovio.core.model.stepupauth.StepUpAuthApiError
import com.cynovio.core.model.stepupauth.StepUpAuthApiErrorResponse

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.HttpException
import retrofit2.Response

class StepUpApiErrorHelper {

    companion object {

        private const val ERROR_AUTH_LIMIT_EXCEEDED = "AUTH_LIMIT_EXCEEDED"
        private const val ERROR_CODE_LIMIT_EXCEEDED = "CODE_LIMIT_EXCEEDED"
        private const val ERROR_UNAUTHORIZED_CODE = "UNAUTHORIZED_CODE"
        private const val ERROR_UNAUTHORIZED_PASSWORD = "UNAUTHORIZED_PASSWORD"

        /**
         * Callers that parse the returned exception's body see the localized text in place of the
         * server's message, while the error code is kept.
         */
        fun getErrorLocalizedError(context: Context, error: Throwable): Throwable {
            var apiErrorResponse: StepUpAuthApiErrorResponse? = null
            if (error is HttpException) {
                // A missing response or body becomes "", which skips the rewrite and returns the
                // original error.
                val errorBodyString = error.response()?.errorBody()?.string().orEmpty()
                if (errorBodyString.isNotBlank()) {
                    val apiError = try {
                        // Only the first listed error is used; an empty list gives null, so the
                        // code becomes "" and the message falls back to the generic server error.
                        Json.decodeFromString<StepUpAuthApiErrorResponse>(errorBodyString).errors.firstOrNull()
                    } catch (e: IllegalArgumentException) {
                        // Reading the body with string() consumes it, so the undecodable text is
                        // put back into a new exception to keep it readable for later handlers.
                        return createHttpException(errorBodyString, error.code())
                    }
                    val localizedMessage = getLocalizedErrorMessage(context, apiError)
                    apiErrorResponse = StepUpAuthApiErrorResponse(
                        errors = listOf(
                            StepUpAuthApiError(
                                code = apiError?.code.orEmpty(),
                                message = localizedMessage
                            )
                        )
                    )
                }

                // apiErrorResponse is set only when the body was non-blank and decoded, so this
                // branch never runs otherwise.
                if (apiErrorResponse != null) {
                    return createHttpException(
                        Json.encodeToString(StepUpAuthApiErrorResponse.serializer(), apiErrorResponse),
                        error.code()
                    )
                }
            }

            return error
        }

        fun getLocalizedErrorMessage(
            context: Context,
            error: StepUpAuthApiError?
        ): String {
            // Missing data counts as zero attempts left, so the password and code cases below fall
            // through to the lockout message.
            val attemptsRemaining = error?.data?.attemptsRemaining ?: 0
            // A missing lockout duration defaults to one minute, giving the singular plural form.
            val lockoutMinutes = error?.data?.lockoutMinutes ?: 1
            // Both plurals are computed up front even though each branch uses at most one of them.
            val minutesLocalized = context.resources.getQuantityString(R.plurals.minutes, lockoutMinutes, lockoutMinutes)
            val attemptsLocalized = context.resources.getQuantityString(R.plurals.more_attempts, attemptsRemaining, attemptsRemaining)

            return when (error?.code) {
                ERROR_CODE_LIMIT_EXCEEDED -> context.getString(R.string.code_limit_exceeded).format(minutesLocalized)

                ERROR_AUTH_LIMIT_EXCEEDED -> context.getString(R.string.auth_limit_exceeded).format(minutesLocalized)

                ERROR_UNAUTHORIZED_PASSWORD -> {
                    // Example: attemptsRemaining 2 gives the "more attempts" text filled with the
                    // plural for 2; attemptsRemaining 0 gives the lockout text filled with the
                    // minute count instead.
                    if (attemptsRemaining != 0)
                        context.getString(R.string.incorrect_password_more_attempts).format(attemptsLocalized)
                    else context.getString(R.string.auth_limit_exceeded).format(minutesLocalized)
                }

                ERROR_UNAUTHORIZED_CODE -> {
                    if (attemptsRemaining != 0)
                        context.getString(R.string.incorrect_code_more_attempts).format(attemptsLocalized)
                    else context.getString(R.string.auth_limit_exceeded).format(minutesLocalized)
                }

                else -> error?.message.let {
                    if (!it.isNullOrBlank()) {
                        it
                    } else {
                        context.getString(R.string.error_server)
                    }
                }
            }
        }

        /**
         * Rebuilds an error Response with a JSON media type so the body can be read again through
         * the usual Retrofit error path.
         */
        private fun createHttpException(errorBodyString: String, errorCode: Int): HttpException {
            val errorResponse: Response<Any?> = Response.error(
                errorCode,
                errorBodyString.toResponseBody("application/json".toMediaTypeOrNull())
            )
            return HttpException(errorResponse)
        }
    }
}
