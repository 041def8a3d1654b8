/*
 * The data state carries a list of auth method names. It defaults to an empty list, although the
 * type also allows null.
 */
package com.valnotix.wiw.attendance.paystubs

import com.cynovio.core.util.ui.ViewState

data class RequiresReAuthDataState(val authMethods: ArrayList<String>? = arrayListOf()) :
    ViewState.DataState()
