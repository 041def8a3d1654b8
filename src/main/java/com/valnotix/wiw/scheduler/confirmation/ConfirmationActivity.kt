/*
 * Hosts the shift confirmation screen. onCreate injects dependencies through a module built from
 * the intent extras, inflates the layout, and wires swipe-to-refresh and both buttons to the
 * presenter. The presenter pushes ConfirmViewState values back through render. Loading and error
 * states drive a tagged loader dialog and the refresh spinner. Finishing states return a snackbar
 * message to the caller. Opening shift detail and returning with a non-cancelled result triggers
 * one reload in onResume.
 */
package com.valnotix.wiw.scheduler.confirmation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.values.ShiftValues
import com.valnotix.wiw.data.shifts.ShiftWithSwapsViewModel
import com.valnotix.wiw.databinding.ActivityConfirmationBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.UIUtils
import javax.inject.Inject
import kotlin.jvm.JvmField
import org.joda.time.DateTime
import rx.functions.Action0

class ConfirmationActivity : BaseAppCompatActivity(), ShiftConfirmView {

    /**
     * Set when a started activity returns a non-cancelled result; onResume consumes it once.
     */
    private var refreshShifts: Boolean = false

    private lateinit var binding: ActivityConfirmationBinding

    @JvmField
    var presenter: ShiftConfirmPresenter? = null

    @Inject lateinit var adapter: ShiftsAdapter
    @Inject lateinit var itemDecoration: RecyclerView.ItemDecoration
    @Inject lateinit var featureRouter: FeatureRouter
    @Inject lateinit var remindMeLaterLogger: Action0

    override fun onCreate(saveState: Bundle?) {
        super.onCreate(saveState)

        // While the flag is set, the screen closes before any injection or inflation happens.
        // ConfirmationIntent.start clears the flag before each launch.
        if (ConfirmViewState.confirmShiftLaterToggle) {
            finish()

            return
        }

        // Injection must run before adapter, itemDecoration or remindMeLaterLogger is used below.
        // Missing extras are replaced by an empty Bundle.
        Injector.getUserComponent()
            .plus(ShiftConfirmationModule(this, intent.extras ?: Bundle()))
            .inject(this)

        binding = ActivityConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.swipeRefreshConfirmShifts.run {
            setColorSchemeResources(R.color.wiw_green)
            setOnRefreshListener { presenter?.loadUnconfirmedShifts() }
        }

        // The adapter is not attached here; showListOfUnconfirmedShifts attaches it when the first
        // list arrives.
        binding.recyclerShiftConfirmation.run {
            layoutManager = LinearLayoutManager(this@ConfirmationActivity)
            addItemDecoration(itemDecoration)
        }
        binding.textviewConfirmShifts.setOnClickListener { confirmShiftsClick() }
        binding.textviewConfirmLater.setOnClickListener { confirmLaterClick() }

        // Attaching after the binding is set means any render that attach triggers finds the views
        // already inflated.
        presenter?.attachView(this, null)
    }

    override fun onResume() {
        super.onResume()
        if (refreshShifts) {
            refreshShifts = false
            presenter?.loadUnconfirmedShifts()
        }
    }

    /**
     * This runs before onResume, so a non-cancelled result from any request code, including shift
     * detail's 200, causes one reload on return.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_CANCELED) {
            refreshShifts = true
        }
    }

    private fun confirmShiftsClick() {
        presenter?.onConfirmShifts()
    }

    private fun confirmLaterClick() {
        remindMeLaterLogger.call()
        presenter?.onConfirmLater()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
    }

    /**
     * super is not called, so going back does not finish the screen by itself.
     */
    override fun onBackPressed() {
        // Going back is handled just as if the user chose to confirm later.
        presenter?.onConfirmLater()
    }

    /**
     * Request code 200; the result comes back through onActivityResult.
     */
    override fun showShiftDetailView(shift: ShiftWithSwapsViewModel) {
        startActivityForResult(
            ShiftDetailActivity.IntentBuilder(
                this,
                shift.id,
                ShiftValues.ShiftSourceValues.ShiftConfirmation.value
            ).withStartDate(shift.startDateTime).build(),
            200
        )
    }

    /**
     * LetConfirmLater and AllShiftsConfirmed both end the screen with a snackbar result.
     */
    override fun render(state: ConfirmViewState) {
        when (state) {
            is LoadingShifts -> showLoadingShiftsUi()
            is ConfirmingShifts -> showConfirmingShiftsUi()
            is LetConfirmLater -> showAllShiftsConfirmedUi(state.message)
            is Error -> showErrorUi(state)
            is ShiftsUnconfirmed -> showListOfUnconfirmedShifts(state)
            is AllShiftsConfirmed -> showAllShiftsConfirmedUi(state.message)
        }.also { /* exhaustive; do not delete */ }
    }

    private fun showConfirmingShiftsUi() {
        showLoading(getString(R.string.confirming_shifts))
    }

    /**
     * A dialog already found under the tag is shown again as it is; only a newly created dialog
     * receives message.
     */
    private fun showLoading(message: String) {
        val loadingDialog = supportFragmentManager
            .findFragmentByTag("com.valnotix.wiw.scheduler.confirmation.loadingDialog") as? LoaderDialogFragment

        when {
            loadingDialog != null -> supportFragmentManager.beginTransaction().run {
                show(loadingDialog)
                commit()
            }

            else -> LoaderDialogFragment.newInstance(message, false)
                .show(supportFragmentManager, "com.valnotix.wiw.scheduler.confirmation.loadingDialog")
        }
    }

    /**
     * Does nothing when no dialog with the tag exists.
     */
    private fun hideLoading() {
        val loadingDialog = supportFragmentManager
            .findFragmentByTag("com.valnotix.wiw.scheduler.confirmation.loadingDialog") as? LoaderDialogFragment
        loadingDialog?.dismiss()
    }

    /**
     * Hands message to the caller under SNACKBAR_KEY with RESULT_CODE_SHOW_SNACKBAR, then closes
     * the screen.
     */
    private fun showAllShiftsConfirmedUi(message: Int) {
        val resultData = Intent().apply {
            putExtra(ShiftConfirmationHints.SNACKBAR_KEY, message)
        }

        setResult(ShiftConfirmationHints.RESULT_CODE_SHOW_SNACKBAR, resultData)

        finish()
    }

    /**
     * The confirm button stays disabled while loading, and showListOfUnconfirmedShifts enables it
     * again.
     */
    private fun showLoadingShiftsUi() {
        binding.run {
            textviewConfirmShifts.isEnabled = false
            swipeRefreshConfirmShifts.run {
                isRefreshing = true
            }
        }
    }

    /**
     * Dismisses the confirming dialog, if one is shown, and stops the refresh spinner.
     */
    private fun showErrorUi(state: Error) {
        hideLoading()
        UIUtils.showSnackbar(binding.toolbarShiftConfirm, state.error, 0)
        binding.swipeRefreshConfirmShifts.isRefreshing = false
    }

    /**
     * Exactly one of the confirm-later button and the responsibility banner is visible, depending
     * on isLaterConfirmEnabled.
     */
    private fun showListOfUnconfirmedShifts(state: ShiftsUnconfirmed) {
        binding.run {
            textviewConfirmLater.visibility = if (state.isLaterConfirmEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }

            responsibilityBanner.visibility = if (!state.isLaterConfirmEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The adapter is reassigned on every list, then fully refreshed with the new shifts.
            recyclerShiftConfirmation.adapter = adapter
            adapter.setData(state.shifts)
            adapter.notifyDataSetChanged()
            textviewConfirmShifts.isEnabled = true
            swipeRefreshConfirmShifts.isRefreshing = false
        }
    }

    /**
     * Builds the launch intent once with the screen extra; start can then be called to open the
     * screen for a given start time.
     */
    class ConfirmationIntent(val context: Activity, val screen: String) {

        private var intent = Intent(context, ConfirmationActivity::class.java)
            .apply {
                putExtra("screen", screen)
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }

        fun start(startTime: DateTime) {
            // Clearing the flag is what stops onCreate from finishing the new screen immediately.
            ConfirmViewState.confirmShiftLaterToggle = false
            // Joda's toString stores the time as ISO-8601 text under StartTimeKey.
            intent.putExtra("StartTimeKey", startTime.toString())
            context.startActivityForResult(intent, 1)
        }
    }
}
