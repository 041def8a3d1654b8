/*
 * Shows a transparent, fading dialog that describes a gated feature and an upsell message, drawn
 * from states pushed by an injected presenter. In onViewCreated the fragment injects itself
 * through the user component plus a PayGatesDialogModule built around the host activity's
 * ConfigurationRetainer. It then attaches to the presenter, passing its arguments, or the saved
 * state if there are none. render routes feature details, upsell plans and upsell errors to
 * separate methods; the plan and error paths hide the progress view. On dismiss the fragment
 * removes a retained presenter entry from the activity's retainer.
 */
package com.valnotix.wiw.ui.paygates

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.DialogPayGatesBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.base.WebViewActivity
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class PayGateDialogFragment : DialogFragment(), RenderableView {

  private lateinit var binding: DialogPayGatesBinding

  @Inject
  lateinit var presenter: PayGatesDialogPresenter

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // If the dialog has no window, the transparent background and fade animation are skipped.
    dialog.window?.apply {
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      setWindowAnimations(R.style.DialogFadeAnimation)
    }
    return dialog
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val exactDp = 16f
    val widthInDp = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      exactDp,
      resources.displayMetrics).toInt()
    // The 16dp margin is applied on each side; for example, at density 2.0 it is 32px, so on a
    // 1080px-wide screen the width is 1080 - 64 = 1016px.
    val width =  resources.displayMetrics.widthPixels - (widthInDp * 2)

    dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    val activityRetainer = activity as? ConfigurationRetainer
    // Injection must come before attachView, because presenter is lateinit and reading it before
    // assignment throws.
    Injector.userComponent.plus(PayGatesDialogModule(activityRetainer)).inject(this)

    presenter.attachView(this, arguments ?: savedInstanceState)
    binding.closeButton.setOnClickListener { dismiss() }
  }

  /**
   * Removing the entry here stops the retainer from handing this presenter to a later dialog that
   * looks it up under the same key.
   */
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    (activity as? ConfigurationRetainer)?.removeItem("com.valnotix.wiw.payGatesDialog.PayGateDialog.savedPresenter")
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DialogPayGatesBinding.inflate(inflater)
    return binding.root
  }

  /**
   * States of any other type fall through the when and leave the view unchanged.
   */
  override fun render(state: ViewState) {
    when(state) {
      is FeatureDetailDataState -> renderFeatureDetails(state)
      is UpsellPlansDataState -> renderUpsellPlans(state)
      is UpsellPlanErrorState -> renderUpsellPlansError()
    }
  }

  private fun renderFeatureDetails(state: FeatureDetailDataState) {
    binding.run {
      featureName.setText(state.featureName)
      description.setText(state.featureDescription)
      featureImage.setImageDrawable(state.featureImage)
      state.learnMoreUrl?.let {
        learnMoreButton.setOnClickListener {
          val intent = WebViewActivity.newIntent(
            requireActivity(),
            state.featureName,
            Uri.parse(state.learnMoreUrl))
          startActivity(intent)
        }
      } ?: learnMoreButton.setIsPresent(false)
    }
  }

  private fun renderUpsellPlans(state: UpsellPlansDataState) {
    hideLoading()
    // A null upsellMessage leaves plansDescription at whatever visibility it already had.
    state.upsellMessage?.let {
      binding.plansDescription.setIsPresent(true)
      binding.plansDescription.text = it
    }
  }

  private fun renderUpsellPlansError() {
    hideLoading()
    binding.plansDescription.setIsPresent(false)
  }

  private fun hideLoading() {
    binding.progress.setIsPresent(false)
  }

  override fun getTheme(): Int {
    return R.style.TransparentDialogTheme
  }

  companion object {
    fun newInstance(feature: Feature): PayGateDialogFragment {
      val fragment = PayGateDialogFragment()
      val args = Bundle()
      // Stores the enum's string value, not the enum itself, under the "feature" key; these
      // arguments are what onViewCreated passes to attachView.
      args.putString("feature", feature.value)

      fragment.arguments = args

      return fragment
    }
  }
}
