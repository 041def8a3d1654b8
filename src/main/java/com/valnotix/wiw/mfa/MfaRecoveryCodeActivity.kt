/*
 * Displays backup codes from the launching intent and lets the user copy them or leave. onCreate
 * joins the codes into one block of text and shows it; the copy button puts that same text on the
 * clipboard. The toolbar arrow and the done button both finish the activity. IntentBuilder writes
 * the codes and the snackbar flag under the keys that onCreate reads back.
 */
package com.valnotix.wiw.mfa

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityMfaRecoveryCodesBinding
import com.valnotix.wiw.mfa.MfaRecoveryCodesKeys.CODES
import com.valnotix.wiw.mfa.MfaRecoveryCodesKeys.PREFIX
import com.valnotix.wiw.mfa.MfaRecoveryCodesKeys.SHOW_MFA_ENABLED_SNACKBAR
import com.valnotix.wiw.ui.BaseAppCompatActivity

/**
 * Shows the backup codes from finishing setup or regenerating them, with copy and done.
 */
class MfaRecoveryCodeActivity : BaseAppCompatActivity() {

    private lateinit var binding: ActivityMfaRecoveryCodesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMfaRecoveryCodesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        binding.toolbar.root.setNavigationOnClickListener { finish() }
        title = getString(R.string.two_step_verification)

        // A missing extra becomes an empty list and gives empty text. The codes a1 and b2 become
        // two lines, and the copy button puts exactly this string on the clipboard.
        val codes = intent.getStringArrayListExtra(CODES).orEmpty().joinToString("\n")
        binding.codesText.text = codes
        binding.copyCodesBtn.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("mfa codes", codes))
            Toast.makeText(this, R.string.key_copied, Toast.LENGTH_LONG).show()
        }
        binding.doneBtn.setOnClickListener { finish() }

        // The null check limits the message to the first creation, so a screen rotation does not
        // show it again.
        if (savedInstanceState == null && intent.getBooleanExtra(SHOW_MFA_ENABLED_SNACKBAR, false)) {
            Snackbar.make(binding.rootMfaRecovery, "Two-step verification successfully enabled", Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * showMfaEnabledSnackbar is true when the codes come from finishing setup.
     */
    class IntentBuilder(context: Context, codes: List<String>, showMfaEnabledSnackbar: Boolean) :
        com.valnotix.wiw.util.IntentBuilder<MfaRecoveryCodeActivity>(context, MfaRecoveryCodeActivity::class.java, PREFIX) {
        init {
            // Wrapped in an ArrayList because this extra accepts only that type.
            intent.putStringArrayListExtra(CODES, ArrayList(codes))
            intent.putExtra(SHOW_MFA_ENABLED_SNACKBAR, showMfaEnabledSnackbar)
        }
    }
}
