/*
 * A single-method callback that receives the reason whenever a sign-out is dispatched.
 */
package com.alvalix

fun interface RipplingSignOutListener {
    fun onSignOut(reason: RipplingSignOutReason)
}
