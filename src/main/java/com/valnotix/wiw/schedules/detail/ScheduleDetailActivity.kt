/*
 * Shows one location's name and address, with directions, edit and delete actions, driven by view
 * states the presenter passes to render. The activity injects the presenter, attaches itself with
 * the intent extras, and forwards menu and dialog actions to it. The presenter answers with states
 * that show data, a delete modal, the loading dialog, errors, or a finished deletion. Loading is a
 * single dialog fragment found by tag: loading states show it, and data, error and deleted states
 * dismiss it. When the user leaves by back or toolbar navigation, a list-updated event goes out on
 * the bus if the presenter reports changes.
 */
package com.valnotix.wiw.schedules.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.ActivityScheduleDetailBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.schedules.create.ScheduleCreateUpdateActivity
import com.valnotix.wiw.schedules.list.ScheduleListUpdatedEvent
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject

class ScheduleDetailActivity : BaseAppCompatActivity(), RenderableView {

    @Inject
    lateinit var presenter: ScheduleDetailPresenter
    private lateinit var binding: ActivityScheduleDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection has to come before attachView, because presenter is a lateinit field filled
        // here. The activity itself is handed to the module as its configuration retainer.
        Injector.getUserComponent().plus(ScheduleDetailModule(this)).inject(this)
        // The binding is already set up at this point, so any state rendered during attach can use
        // it.
        presenter.attachView(this, intent.extras)
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        title = getString(R.string.location)
        binding.toolbar.root.setNavigationOnClickListener {
            // Changes are reported before finishing, so listeners get the event while this screen
            // is still closing.
            handleChangesMade()
            finish()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Edit and delete share one visibility rule from the presenter, checked each time the menu
        // is prepared.
        menu.findItem(R.id.menu_edit).isVisible = presenter.isEditDeleteVisible()
        menu.findItem(R.id.menu_delete).isVisible = presenter.isEditDeleteVisible()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_schedule_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete -> presenter.onDelete()
            R.id.menu_edit -> presenter.onEdit()
        }

        // Handled items still fall through to super, and its return value is used as is.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Unlike the toolbar path, the event is sent after super has already begun finishing the
        // activity.
        super.onBackPressed()
        handleChangesMade()
    }

    private fun handleChangesMade() {
        if (presenter.wereChangesMade()) RxBus2.send(ScheduleListUpdatedEvent)
    }

    override fun render(state: ViewState) {
        // The when is a statement, so any state type not listed here is silently ignored.
        when (state) {
            is ScheduleDetailDataState -> renderData(state)
            is EditScheduleState -> renderEditSchedule(state)
            is LoadingState -> renderLoading(state)
            is ViewState.ErrorState -> renderError(state)
            is SuccessfullyDeletedState -> renderSuccessfullyDeletedLocation()
        }
    }

    private fun renderData(dataState: ScheduleDetailDataState) {
        hideLoading()
        // A data state that carries a modal both refreshes the fields and opens the dialog, and
        // each such render builds a new dialog.
        dataState.modalState?.let { renderModal(it) }

        binding.apply {
            nameText.text = dataState.location.name
            // The address row needs only a non-blank address, but the directions button also needs
            // hasValidAddress. An address can therefore show without directions.
            addressLayout.setIsPresent(dataState.location.address.isNotBlank())
            buttonDirections.setIsPresent(dataState.location.hasValidAddress())
            addressText.text = dataState.location.address
            // The listener is replaced on each render, so it captures the latest address.
            buttonDirections.setOnClickListener { initDirections(dataState.location.address) }
        }
    }

    private fun renderModal(modalState: ModalState) {
        when (modalState) {
            is ModalState.DeleteModalState -> renderDeleteModal()
        }
    }

    private fun renderDeleteModal() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme_Larger)
            .setMessage(getString(R.string.location_delete_message))
            .setPositiveButton(R.string.dialog_delete) { _, _ -> presenter.deleteSchedule() }
            .setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { presenter.dismissModal() }
            .show()
    }

    private fun renderEditSchedule(editScheduleState: EditScheduleState) {
        // Opens the editor for the given location id with request code 0.
        startActivityForResult(ScheduleCreateUpdateActivity.IntentBuilder(this).location(editScheduleState.locationId).build(), 0)
    }

    private fun renderLoading(loadingState: LoadingState) {
        val currentDialog = supportFragmentManager.findFragmentByTag(ScheduleDetailKeys.LOADING_DIALOG)
        // An existing loader found by tag is shown again instead of being stacked. Its original
        // message is kept.
        if (currentDialog is LoaderDialogFragment) {
            supportFragmentManager.beginTransaction().show(currentDialog).commit()
            return
        }
        // A null resource id gives the loader a null message.
        val message = if (loadingState.message != null) getString(loadingState.message) else null
        LoaderDialogFragment.newInstance(message, false)
                .show(supportFragmentManager, ScheduleDetailKeys.LOADING_DIALOG)
    }

    private fun hideLoading() {
        val currentDialog = supportFragmentManager.findFragmentByTag(ScheduleDetailKeys.LOADING_DIALOG)
        if (currentDialog is LoaderDialogFragment) {
            currentDialog.dismiss()
        }
    }

    private fun renderSuccessfullyDeletedLocation() {
        hideLoading()
        // RESULT_DELETED is -999, which differs from RESULT_OK (-1) and RESULT_CANCELED (0), so
        // the caller can tell a deletion apart.
        setResult(ScheduleDetailKeys.RESULT_DELETED)
        finish()
    }

    private fun renderError(errorState: ViewState.ErrorState) {
        hideLoading()
        APIErrorHelper.defaultHandlingWithSnackbar(ScheduleDetailKeys.PREFIX, errorState.error, binding.root)
    }

    private fun initDirections(address: String) {
        try {
            // Form encoding turns spaces into plus signs, so "Main St" becomes "Main+St" in the
            // query.
            val encodedLocation = URLEncoder.encode(address, "UTF-8")
            val navigationIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?daddr=$encodedLocation"))
            startActivity(navigationIntent)
        } catch (e: UnsupportedEncodingException) {
            // Reached only if the charset name is rejected. The user gets a snackbar and the
            // exception is logged.
            Snackbar.make(binding.root, R.string.toast_message_error_getting_directions, Snackbar.LENGTH_LONG).show()
            CrashlyticsLog.e("com.valnotix.wiw.site", "An UnsupportedEncodingException occurred while trying to get driving directions to the site", e)
        }
    }


    /**
     * Builds the intent that opens this screen. The location id is always set, and the
     * changes-made flag is optional.
     */
    class IntentBuilder(context: Context,
                        locationId: Long)
        : com.valnotix.wiw.util.IntentBuilder<ScheduleDetailActivity>(context, ScheduleDetailActivity::class.java, ScheduleDetailKeys.PREFIX) {

        init {
            intent.putExtra(ScheduleDetailKeys.ARG_ID, locationId)
        }

        /**
         * Sets the changes-made extra to true; without this call the extra is absent.
         */
        fun changesMade() = apply {
            intent.putExtra(ScheduleDetailKeys.ARG_CHANGES_MADE, true)
        }
    }
}
