/*
 * Dialog telling the user that no invitation was found for a phone number or email. It has a help
 * button that opens a web page and an OK button that closes the dialog. The value arrives in
 * fragment arguments that FragmentBuilder writes under KEY_EMAIL_PHONE. Whenever the dialog is
 * dismissed, onDismiss logs an analytics event and then calls the optional listener registered
 * through setOnDismissListener.
 */
package com.valnotix.wiw.registration

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.GenericValues
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.registration.InviteNotFoundDialogKeys.KEY_EMAIL_PHONE
import com.valnotix.wiw.registration.InviteNotFoundDialogKeys.NEED_HELP_URI
import com.valnotix.wiw.registration.InviteNotFoundDialogKeys.PREFIX
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.base.WebViewActivity
import com.valnotix.wiw.util.ui.boldSubstring
import javax.inject.Inject

class InviteNotFoundDialogFragment : DialogFragment() {

    private lateinit var phoneOrEmail: String
    /**
     * This listener is null until setOnDismissListener is called. It is kept only in this field
     * and not in the arguments, so a recreated fragment has none until it is set again.
     */
    private var dismissListener: (() -> Unit)? = null

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Falls back to an empty string when the argument is missing, so the body is still
        // formatted, just without a value.
        phoneOrEmail = arguments?.getString(KEY_EMAIL_PHONE) ?: ""
        return layoutInflater.inflate(R.layout.fragment_invite_not_found_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onDismiss also uses analyticsDispatcher, so it relies on this injection having already
        // run.
        Injector.userComponent.inject(this)

        // set up body
        view.requireViewById<TextView>(R.id.body).apply {
            val text = getString(R.string.invite_not_found_dialog_body, phoneOrEmail)
            this.text = text.boldSubstring(requireContext(), phoneOrEmail)
        }

        // set up buttons
        view.requireViewById<TextView>(R.id.needHelpBtn).setOnClickListener {
            analyticsDispatcher.trackHelpClicked(GenericValues.HelpSourceValues.InviteNotFound)

            startActivity(
                WebViewActivity.newIntent(
                    requireContext(),
                    title = getString(R.string.help_center),
                    uri = Uri.parse(NEED_HELP_URI)
                )
            )
            (context as BaseAppCompatActivity).overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }
        // Only dismisses; the analytics event and the listener call happen in onDismiss.
        view.requireViewById<TextView>(R.id.okBtn).setOnClickListener {
            dismiss()
        }
    }

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /**
     * Covers every way the dialog closes, not only the OK button, so the event is logged before
     * the listener runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        analyticsDispatcher.trackSignUpEmployeeNoInviteAcknowledge()
        dismissListener?.invoke()
    }

    /**
     * Stores phoneOrEmail under KEY_EMAIL_PHONE, the key that onCreateView reads back.
     */
    class FragmentBuilder(phoneOrEmail: String) :
        com.valnotix.wiw.util.FragmentBuilder<InviteNotFoundDialogFragment>(
            InviteNotFoundDialogFragment::class,
            PREFIX
        ) {
        init {
            put(KEY_EMAIL_PHONE, phoneOrEmail)
        }
    }
}
