package com.valnotix.wiw.login.resetpassword

import android.os.Bundle
import com.valnotix.wiw.announcement.SkipRipplingAnnouncementCheck
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.UnauthorizedScreen

/**
 * Hosts ForgotPasswordFragment, which asks for the email to send the password reset to. Opened
 * from the login screen, before anyone is signed in.
 */
@SkipRipplingAnnouncementCheck
class ForgotPasswordActivity : BaseAppCompatActivity(), UnauthorizedScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ForgotPasswordFragment())
                .commit()
        }
    }
}
