/*
 * Screen where the user enters an authenticator code, either typed or pasted from the clipboard,
 * and which toggles the host's Next button through RxBus2. onViewCreated wires up the paste button
 * and a text watcher, sets the title according to the host activity, and then disables Next. After
 * that, each text change stores the text in authCode and enables Next only while the text is
 * non-empty.
 */
package com.valnotix.wiw.mfa.authapp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.Fragment
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.FragmentMfaVerifyAuthenticationCodeBinding
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodeActivity

class MfaVerifyAuthenticatorCodeFragment : Fragment() {

  private lateinit var binding: FragmentMfaVerifyAuthenticationCodeBinding
  /**
   * Latest text of the code field, updated on every edit; it is null until the first change and
   * can be read from outside, but only the watcher sets it.
   */
  var authCode: String? = null
    private set

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
      binding = FragmentMfaVerifyAuthenticationCodeBinding.inflate(inflater, container, false)
      return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    registerOnClick()
    setupPasteListener()
    if (isLogin()) {
      activity?.setTitle(getString(R.string.auth_code_header))
    } else {
      activity?.setTitle(getString(R.string.verify_mfa_title))
    }
    // Next starts disabled because the field has not reported any text yet; the watcher flips it
    // once input arrives.
    RxBus2.send(MfaAuthAppActivity.NextButtonEnabledEvent(false))
  }

  private fun registerOnClick() {
    binding.pasteCodeBtn.setOnClickListener {
      val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      // Only plain-text clips are pasted, and only their first item; any other clip type leaves
      // the field unchanged.
      if (clipboard.hasPrimaryClip() && clipboard.primaryClipDescription?.hasMimeType(MIMETYPE_TEXT_PLAIN) == true) {
        binding.codeText.setText(clipboard.primaryClip?.getItemAt(0)?.text.toString())
      }
    }
  }

  private fun setupPasteListener() {
    binding.codeText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        authCode = s.toString()

        if (s != null && s.isNotEmpty()) RxBus2.send(MfaAuthAppActivity.NextButtonEnabledEvent(true))
        else RxBus2.send(MfaAuthAppActivity.NextButtonEnabledEvent(false))
      }
    })
  }

  private fun isLogin(): Boolean {
    return activity is MfaVerifyLoginCodeActivity
  }
}
