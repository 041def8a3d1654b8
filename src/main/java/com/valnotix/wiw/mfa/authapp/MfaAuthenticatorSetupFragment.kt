/*
 * Shows the secret key that the user types into an authenticator app, along with a button that
 * copies it. In onViewCreated, the fragment builds a subcomponent, injects its presenter and
 * attaches itself; the presenter then drives the screen through render. A loading state hides the
 * key and runs a shimmer placeholder. A data state stops the shimmer, shows the secret and wires
 * the copy button to that secret.
 */
package com.valnotix.wiw.mfa.authapp

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentMfaSetupAuthAppBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class MfaAuthenticatorSetupFragment : Fragment(), RenderableView {

    private lateinit var binding: FragmentMfaSetupAuthAppBinding
    @Inject internal lateinit var presenter: MfaAuthenticatorSetupPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMfaSetupAuthAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle(R.string.setup_authenticator_title)

        // The activity is passed as a ConfigurationRetainer, or null if it is not one; injection
        // has to run before attachView because presenter is lateinit.
        Injector.userComponent.plus(MfaAuthenticatorSetupModule(activity as? ConfigurationRetainer))
                .inject(this)

        // Passes the arguments bundle when present and otherwise the saved state, so on recreation
        // without arguments the presenter gets what was saved.
        presenter.attachView(this, arguments ?: savedInstanceState)
    }

    override fun render(state: ViewState) {
        // Any other state is ignored, which leaves the screen as it was.
        when(state) {
            is MfaAuthenticatorSetupDataState -> renderData(state)
            is ViewState.LoadingState.InitialLoadingState -> renderLoading()
        }
    }

    private fun renderData(state: MfaAuthenticatorSetupDataState) {
        hideLoading()

        binding.mfaKey.text = state.secret
        // The listener captures this state's secret; a later data state replaces the listener with
        // one for the new secret.
        binding.copyKeyBtn.setOnClickListener {
            val clipboard =
                activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("mfa key", state.secret)
            clipboard.setPrimaryClip(clip)

            Toast.makeText(context, R.string.key_copied, Toast.LENGTH_LONG).show()
        }
    }

    private fun renderLoading() {
        binding.keyLayout.setIsPresent(false)
        binding.loadingLayout.setIsPresent(true)
        binding.loadingLayout.startShimmer()
    }

    private fun hideLoading() {
        binding.keyLayout.setIsPresent(true)
        binding.loadingLayout.setIsPresent(false)
        binding.loadingLayout.stopShimmer()
    }

}
