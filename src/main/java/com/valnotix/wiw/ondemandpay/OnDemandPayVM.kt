/*
 * Parcelable snapshot of on-demand pay state: enabled flag, item, entry point.
 */
package com.valnotix.wiw.ondemandpay

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OnDemandPayVM(
    val enabled: Boolean = false,
    val onDemandPayItem: OnDemandPayItem? = null,
    val origin: EntryPoint = EntryPoint.DASHBOARD
) : Parcelable
