/*
 * Wraps a User with a mutable selection flag, and is Parcelable so it can travel through Android
 * bundles.
 */
package com.valnotix.wiw.employee

import android.os.Parcelable
import com.cynovio.core.model.OpenShiftUser
import com.cynovio.core.model.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmployeeVM(
    val user : User,
    var isSelected: Boolean = false
): Parcelable {
    fun isOpenShiftUser():Boolean = user is OpenShiftUser || user.id == 0L
}
