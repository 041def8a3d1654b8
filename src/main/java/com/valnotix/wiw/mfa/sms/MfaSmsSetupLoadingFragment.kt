/*
 * Shows the loading screen while the presenter works on the phone number passed from the setup
 * step. The fragment injects itself through a subcomponent built from the host activity, then
 * attaches to the presenter with saved state or its navigation arguments. On success it moves on
 * to SMS verification. On error it pops back to the setup step and shows the API's first error
 * message, or a generic one.
 */
package com.valnotix.wiw.mfa.sms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentMfaLoadingBinding
import com.valnotix.wiw.di.Injector
import com.cynovio.core.model.ApiErrorResponse
import com.cynovio.core.model.ApiErrorV2
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import retrofit2.HttpException
import javax.inject.Inject

class MfaSmsSetupLoadingFragment : Fragment(), RenderableView {

    private lateinit var binding: FragmentMfaLoadingBinding

    @Inject
    lateinit var presenter: MfaSmsSetupLoadingPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMfaLoadingBinding.inflate(
            inflater,
            container,
            false
        )

        (activity as? MfaSmsActivity)?.let {
            // The host activity is passed as the module's ConfigurationRetainer. The presenter is
            // only injected when MfaSmsActivity is the host, and onViewCreated reads it.
            Injector.userComponent.plus(MfaSmsSetupLoadingModule(it))
                .inject(this)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On first creation savedInstanceState is null, so the arguments bundle holding
        // "phoneNumber" goes to the presenter. After recreation the saved bundle is used instead.
        presenter.attachView(this, savedInstanceState ?: arguments)
    }

    override fun render(state: ViewState) {
        when (state) {
            is SuccessState -> renderSuccess()
            is ViewState.ErrorState -> renderError(state.error)
            else -> Unit
        }
    }

    private fun renderSuccess() {
        findNavController().navigate(MfaSmsSetupLoadingFragmentDirections.actionMfaSmsSetupLoadingFragmentToMfaVerifySmsFragment())
    }

    private fun renderError(throwable: Throwable?) {
        // Popping returns the user to the setup step so the number can be entered again.
        findNavController().popBackStack()

        val gson = Gson()

        // The error body carries the API's error list; show the first message
        val errorResponse = (throwable as? HttpException)
            ?.response()?.errorBody()?.string()
            ?.let { gson.fromJson(it, ApiErrorResponse::class.java) }

        // The generic text is used when the throwable is not an HttpException, the body has no
        // errors, or the first error is not an ApiErrorV2.
        val message = (errorResponse?.errors?.firstOrNull() as? ApiErrorV2)?.message
            ?: getString(R.string.generic_http_error)

        Snackbar.make(binding.rootMfaLoading, message, Snackbar.LENGTH_LONG)
            .setAction(R.string.action_ok) {}
            .show()
    }
}
