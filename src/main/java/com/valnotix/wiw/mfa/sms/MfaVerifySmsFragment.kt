/*
 * Keeps authCode equal to the text in the code field and, through RxBus2 NextButtonEnabledEvents,
 * lets the host enable Next only while that text is non-empty. onViewCreated reads the lateinit
 * binding, so it depends on onCreateView having run first. It sets the title, publishes the state
 * for text already in the field, then installs a TextWatcher that repeats both steps after each
 * edit.
 */
package com.valnotix.wiw.mfa.sms

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.FragmentMfaVerifySmsBinding
import com.valnotix.wiw.mfa.authapp.MfaAuthAppActivity

/**
 * Code entry for the SMS that was sent. The host's Next button reads [authCode].
 */
class MfaVerifySmsFragment : Fragment() {

    private lateinit var binding: FragmentMfaVerifySmsBinding

    var authCode: String? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMfaVerifySmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.verify_mfa_title)
        authCode = binding.codeText.text?.toString()
        // The watcher reports only later changes, so this first event covers the starting text; an
        // empty field sends false.
        RxBus2.send(MfaAuthAppActivity.NextButtonEnabledEvent(!authCode.isNullOrEmpty()))
        binding.codeText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                authCode = s.toString()
                RxBus2.send(MfaAuthAppActivity.NextButtonEnabledEvent(!s.isNullOrEmpty()))
            }
        })
    }
}
