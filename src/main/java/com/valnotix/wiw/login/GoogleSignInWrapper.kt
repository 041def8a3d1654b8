/*
 * Puts the static GoogleSignIn call behind an instance method so callers can be given a
 * substitute. The returned Task yields the signed-in account or fails.
 */
package com.valnotix.wiw.login

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.valnotix.wiw.util.OpenForTesting

@OpenForTesting
open class GoogleSignInWrapper {
    fun getSignedInAccountFromIntent(result: Intent?): Task<GoogleSignInAccount> {
        return GoogleSignIn.getSignedInAccountFromIntent(result)
    }
}
