/*
 * Keeps phoneNumber equal to the text in the phone field and, over RxBus2, tells the host to
 * enable Next only while that text is non-empty. onCreateView must run first, because
 * onViewCreated reads the lateinit binding. onViewCreated then sets the title, publishes the
 * button state for any text already in the field, and adds a TextWatcher that updates phoneNumber
 * and publishes again after each edit.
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
import com.valnotix.wiw.databinding.FragmentMfaSmsSetupBinding
import com.valnotix.wiw.mfa.authapp.MfaAuthAppActivity

/**
 * First SMS step: the phone number to send codes to. The host's Next button reads [phoneNumber].
 */
class MfaSmsSetupFragment : Fragment() {

    private lateinit var binding: FragmentMfaSmsSetupBinding

    /**
     * Null until onViewCreated runs; after that it holds the field's text, which can be empty, and
     * only this class writes it.
     */
    var phoneNumber: String? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMfaSmsSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.two_step_verification)
        phoneNumber = binding.phoneText.text?.toString()
        // Sent once up front because the watcher fires only on later edits; an empty field sends
        // false, so Next starts disabled.
        RxBus2.send(MfaAuthAppActivity.NextButtonEnabledEvent(!phoneNumber.isNullOrEmpty()))
        binding.phoneText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                phoneNumber = s.toString()
                RxBus2.send(MfaAuthAppActivity.NextButtonEnabledEvent(!s.isNullOrEmpty()))
            }
        })
    }
}
