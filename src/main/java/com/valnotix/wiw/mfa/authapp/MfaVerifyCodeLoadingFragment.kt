/*
 * Loading screen that hands its arguments to MfaVerifyCodeLoadingPresenter and shows the states
 * the presenter renders. onCreateView finds the host activity, injects the presenter through it
 * and disables Next; onViewCreated then attaches to the presenter with either the saved state or,
 * on first creation, the navigation arguments. On success it opens the recovery-code screen and
 * finishes the host; on error it goes back and shows a snackbar with the server's first error
 * message or a generic one.
 */
package com.valnotix.wiw.mfa.authapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.FragmentMfaLoadingBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.mfa.MfaRecoveryCodeActivity
import com.valnotix.wiw.mfa.sms.MfaSmsActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.cynovio.core.model.ApiErrorResponse
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import retrofit2.HttpException

class MfaVerifyCodeLoadingFragment : Fragment(), RenderableView {

  private lateinit var binding: FragmentMfaLoadingBinding

  @Inject
  lateinit var presenter: MfaVerifyCodeLoadingPresenter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentMfaLoadingBinding.inflate(inflater, container, false)
    // This screen can be hosted by either the authenticator app flow or the SMS flow
    var activity: BaseAppCompatActivity? = if (getActivity() is MfaAuthAppActivity) getActivity() as MfaAuthAppActivity else null
    // Any other host leaves activity null, so both injection and the title are skipped.
    if (activity == null) activity = if (getActivity() is MfaSmsActivity) getActivity() as MfaSmsActivity else null
    activity?.let { Injector.userComponent.plus(MfaVerifyCodeLoadingModule(it)).inject(this) }
    activity?.setTitle(getString(R.string.verify_mfa_title))
    RxBus2.send(MfaAuthAppActivity.NextButtonEnabledEvent(false))
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // savedInstanceState takes precedence over arguments, so after recreation the presenter gets
    // the saved bundle rather than the original authCode arguments.
    presenter.attachView(this, savedInstanceState ?: arguments)
  }

  override fun render(state: ViewState) {
    if (state is SuccessState) renderSuccess(state)
    else if (state is ViewState.ErrorState) renderError(state.error)
  }

  private fun renderSuccess(state: SuccessState) {
    context?.let {
      val intent =
          MfaRecoveryCodeActivity.IntentBuilder(it, state.resetCodes, true).build()
      startActivity(intent)
      activity?.finish()
    }
  }

  private fun renderError(throwable: Throwable) {
    // Leaves the loading screen so the user can retry from the previous one.
    findNavController().popBackStack()
    val errorJson =
        (throwable as? HttpException)?.response()?.errorBody()?.string()
    val errorMsg =
        runCatching {
          Gson().fromJson(errorJson, ApiErrorResponse::class.java)?.errors?.getOrNull(0)?.message
        }.getOrNull()
    Snackbar.make(
        binding.rootMfaLoading,
        errorMsg ?: getString(R.string.generic_http_error),
        Snackbar.LENGTH_LONG).setAction(R.string.action_ok) {}.show()
  }
}
