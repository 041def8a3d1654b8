/*
 * Shows a paystub PDF and keeps it behind step-up authentication. The presenter, injected when the
 * view is created, pushes states through render. A data state gives the file to a PdfRenderer
 * whose pages feed a list adapter, and a completed token refresh starts a one-shot Timer with the
 * presenter's token check time. When the timer fires it asks the presenter for re-authentication,
 * and the resulting state opens the step-up screen: success restarts the timer, while any other
 * result closes the activity, as does a failed re-auth check.
 */
package com.valnotix.wiw.attendance.paystubs

import android.app.Activity
import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.FragmentPaystubDetailBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.login.stepuptoken.StepUpAuthActivity
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.formatDateToShortMonthDay
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

import java.io.File
import java.util.Timer
import java.util.TimerTask

import org.joda.time.DateTime

class PaystubDetailFragment : Fragment(),
        RenderableView {

    private lateinit var binding: FragmentPaystubDetailBinding

    lateinit var presenter: PaystubDetailPresenter

    private var pdfRenderer: PdfRenderer? = null
    private var adapter: PaystubAdapter? = null

    private var timer: Timer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPaystubDetailBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must run before attachView because presenter is lateinit. The retainer is the
        // activity when it implements ConfigurationRetainer, and null otherwise.
        Injector.userComponent.plus(PaystubDetailModule(activity as? ConfigurationRetainer))
                .inject(this)
        // Arguments set by newInstance are preferred, and the saved state is passed only when
        // arguments are null.
        presenter.attachView(this, arguments ?: savedInstanceState)

        // The refresh's TokenRefreshCompleteState reaches render and starts the first token timer.
        presenter.refreshStepUpToken()

        setupToolbar()
        setUpListeners()
    }

    /**
     * Declared as a property initializer so it is registered before the fragment starts, as the
     * Activity Result API requires.
     */
    private val stepUpContractResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        when (it.resultCode) {
            Activity.RESULT_OK -> {
                initializeAndRunTokenTimer()
            }
            else -> {
                requireActivity().finish()
            }
        }
    }

    private fun initializeAndRunTokenTimer() {
        // When step-up auth is disabled nothing is scheduled. Otherwise any earlier timer is
        // cancelled first, so one check at most is pending, and schedule with only a delay fires
        // once.
        if (presenter.isStepUpAuthEnabled()) {
            timer?.cancel()
            timer = Timer().also {
                it.schedule(TokenValidityChecker(), presenter.getTokenCheckTime())
            }
        }
    }

    private fun setUpListeners() {
        binding.toolbar.root.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_share -> {
                    sharePaystub(presenter.paystubFile)
                    true
                }
                else -> false
            }
        }

        binding.tryAgainBtn.setOnClickListener {
            presenter.retryDownload()
        }
    }

    /**
     * Returns null and does nothing while no file is loaded. The authority must match a
     * FileProvider declared for the app, or getUriForFile throws.
     */
    private fun sharePaystub(file: File?) = file?.let {
        val uri = FileProvider.getUriForFile(requireContext(), "com.valnotix.wiw.provider", it)

        // Open the PDF using an external viewer
        val sendIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // Grants the external viewer read access to the content URI, which it could not open
            // otherwise.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        startActivity(sendIntent)
    }

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar.root)

        // Joda's DateTime parses the pay date string and throws on text it cannot parse.
        val payPeriod = DateTime(presenter.payDate).formatDateToShortMonthDay()

        requireActivity().title = "$payPeriod ${getString(R.string.paystub)}"
    }

    override fun render(state: ViewState) {
        // State types not listed here are ignored.
        when (state) {
            is PaystubDetailDataState -> renderDataState(state)
            is ViewState.ErrorState -> renderError()
            is ViewState.LoadingState -> renderLoading(state)
            is RequiresReAuthDataState -> renderRequiresReAuth(state)
            is ReAuthFailedState -> renderAuthCheckFailed()
            is TokenRefreshCompleteState -> initializeAndRunTokenTimer()
        }
    }

    private fun renderAuthCheckFailed() {
        SharedEventFlow.sendEvent(ReAuthFailedEvent)
        requireActivity().finish()
    }

    private fun renderRequiresReAuth(state: RequiresReAuthDataState) {
        // Cancels the pending check so it cannot fire while the step-up screen is showing. The
        // result callback schedules the next one.
        timer?.cancel()
        val authIntent = context?.let { StepUpAuthActivity.StepUpAuthIntent(it, state.authMethods, true).build() }
        stepUpContractResult.launch(authIntent)
    }

    private fun renderError() {
        hideLoading()
        showErrorLayout(true)
    }

    private fun showErrorLayout(show: Boolean) {
        binding.errorLayout.setIsPresent(show)
        binding.pdfRecyclerView.setIsPresent(!show)
    }

    private fun renderLoading(state: ViewState.LoadingState) {
        // Only the initial loading state shows the animation, and other loading states leave the
        // current pages in place.
        when (state) {
            is ViewState.LoadingState.InitialLoadingState -> {
                renderLoading()
            }

            else -> {
                // Other loading states leave the view unchanged
            }
        }
    }

    private fun renderLoading() {
        showErrorLayout(false)
        binding.lottieLoading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.lottieLoading.visibility = View.GONE
    }

    private fun renderDataState(state: PaystubDetailDataState) {
        hideLoading()

        // A null file only hides the loading animation, so any pages already shown stay.
        state.file?.let {
            openPdfRendererAndBind(it)
        }
    }

    private fun openPdfRendererAndBind(file: File) {
        // The read-only descriptor is handed to the renderer, and the renderer stored in
        // pdfRenderer is closed in onDestroy.
        val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val renderer = PdfRenderer(fileDescriptor)
        pdfRenderer = renderer
        renderer.apply {
            // An empty document returns before the list is touched, so earlier pages stay visible.
            if (pageCount <= 0) return

            binding.pdfRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            // The first file creates and attaches the adapter. Later files, for example after a
            // retried download, pass the new renderer to setData.
            if(adapter == null) {
                adapter = PaystubAdapter(this)
                binding.pdfRecyclerView.adapter = adapter
            } else {
                adapter?.setData(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pdfRenderer?.close()
        timer?.cancel()
    }

    /**
     * The timer field is never reset to null, so once any timer exists, resuming schedules nothing
     * and the next check comes from the step-up result or a token refresh.
     */
    override fun onResume() {
        super.onResume()
        if (timer == null) {
            initializeAndRunTokenTimer()
        }
    }

    /**
     * Timer runs this on its own background thread, not the main thread.
     */
    private inner class TokenValidityChecker : TimerTask() {
        override fun run() {
            presenter.askForReAuth()
        }
    }

    companion object {

        /**
         * Stores both values under the keys PaystubDetailActivity reads from its intent, and
         * either may be null.
         */
        fun newInstance(checkPayrollId: String?, payDate: String?): PaystubDetailFragment {
            val fragment = PaystubDetailFragment()

            val args = Bundle()
            args.putString("checkPayrollId", checkPayrollId)
            args.putString(PaystubDetailActivity.PaystubDetailIntent.EXTRA_PAY_DATE, payDate)
            fragment.arguments = args

            return fragment
        }
    }
}
