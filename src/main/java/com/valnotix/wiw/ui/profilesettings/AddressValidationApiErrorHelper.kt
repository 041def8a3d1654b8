package com.valnotix.wiw.ui.profilesettings

import android.content.Context
import com.valnotix.wiw.APIErrorHelper

/**
 * Turns a failed address validation into the message the address dialog shows: the API's own
 * message when it sent one, else the connectivity or generic server text.
 */
object AddressValidationApiErrorHelper {
    fun getErrorMessage(context: Context, error: Throwable?): String =
        APIErrorHelper.getErrorMessage(context, error)
}
