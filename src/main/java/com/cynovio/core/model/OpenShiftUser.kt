package com.cynovio.core.model

import android.content.Context
import com.cynovio.core.R
import com.cynovio.core.app.CynoVioBaseApplication

/**
 * The placeholder user an open shift is shown as assigned to: id 0, named "Open Shift".
 * User is a data class and cannot be extended, so this builds a plain User; such a user is told
 * apart by its id (an `is OpenShiftUser` check never matches).
 */
object OpenShiftUser {
    const val OPEN_SHIFT_USER_ID = 0L

    operator fun invoke(context: Context = CynoVioBaseApplication.getInstance()): User = User(
        id = OPEN_SHIFT_USER_ID,
        firstName = context.getString(R.string.open),
        lastName = context.getString(R.string.shift)
    )

    @JvmStatic
    fun getFullName(): String = invoke().fullName
}
