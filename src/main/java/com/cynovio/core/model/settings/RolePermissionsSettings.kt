package com.cynovio.core.model.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Role permissions settings
 */
@Parcelize
@Serializable
data class RolePermissionsSettings(
    val managers: ManagerRolePermissionsSettings,
    val supervisors: SupervisorRolePermissionsSettings
) : Parcelable
