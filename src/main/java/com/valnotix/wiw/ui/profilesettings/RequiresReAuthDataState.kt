/*
 * Re-auth state: authMethods is nullable and defaults to empty; successResultCode has no default.
 */
package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.util.ui.ViewState

data class RequiresReAuthDataState(
    val authMethods: ArrayList<String>? = arrayListOf(),
    val successResultCode: Int
) : ViewState.DataState()
