/*
 * Drives a screen for entering a job site's name, notes, address, schedule location and color,
 * with an injected presenter holding the data. Text edits, picker results and menu taps turn into
 * presenter calls. The presenter sends ViewState objects back through render, which fills the
 * views, shows or hides a loader dialog, reports errors, or opens the site detail screen after a
 * save. The presenter is attached in onCreate and detached in onDestroy. The save item's enabled
 * state is re-read from the presenter each time the name changes.
 */
package com.valnotix.wiw.sites

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivitySiteCreateUpdateBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.picker.colorpicker.ColorPickerBottomDialogFragment
import com.valnotix.wiw.sites.SiteCreateUpdateKeys.LOADING_FRAGMENT
import com.valnotix.wiw.sites.SiteCreateUpdateKeys.PREFIX
import com.valnotix.wiw.sites.SiteCreateUpdateKeys.REQUEST_CODE_ADDRESS
import com.valnotix.wiw.sites.SiteCreateUpdateKeys.REQUEST_CODE_SCHEDULE
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.base.places.PlacePickerActivity
import com.valnotix.wiw.ui.widget.AlertDialogFragment
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.ui.isPresent
import com.cynovio.core.util.ColorUtils
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class SiteCreateUpdateActivity : BaseAppCompatActivity(), RenderableView {

    @Inject
    lateinit var presenter: SiteCreateUpdatePresenter

    private lateinit var binding: ActivitySiteCreateUpdateBinding

    /**
     * Created once per activity and reused for every color pick; updateColor keeps its selection
     * in step with the color bar.
     */
    private val colorPickerDialogFragment = ColorPickerBottomDialogFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySiteCreateUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must come before attachView, because presenter is a lateinit field and reading
        // it earlier would throw.
        Injector.getUserComponent().plus(SiteCreateUpdateModule(this)).inject(this)

        // The binding is already inflated here, so a render call made while attaching can reach
        // the views. The extras carry the optional site id set by IntentBuilder.withSite.
        presenter.attachView(this, intent.extras)

        setupToolbar()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_site_create_update, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Runs again after each invalidateOptionsMenu, so the save item follows
     * presenter.isSaveEnabled as the name is typed.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_save)?.apply {
            isEnabled = presenter.isSaveEnabled()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)

        title = getString(R.string.job_site)

        binding.toolbar.root.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupListeners() {
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onSetName(text.toString())
                // Makes onPrepareOptionsMenu run again so the save item reflects the new name.
                invalidateOptionsMenu()
            }
        })

        binding.noteEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onSetNotes(text.toString())
            }
        })

        // Seeds the place picker with the current address text; the chosen address returns in
        // onActivityResult under REQUEST_CODE_ADDRESS.
        binding.addressLayout.setOnClickListener {
            startActivityForResult(
                PlacePickerActivity.IntentBuilder(this)
                .initialText(binding.addressText.text.toString())
                .build(),
            REQUEST_CODE_ADDRESS)
        }

        binding.scheduleLayout.setOnClickListener {
            // The presenter builds the picker intent, and its selection returns under
            // REQUEST_CODE_SCHEDULE.
            startActivityForResult(presenter.getSchedulePickerIntent(this), REQUEST_CODE_SCHEDULE)
        }

        binding.colorLayout.setOnClickListener {
               colorPickerDialogFragment.show(this.supportFragmentManager, "color")
           }

        // The icon is only made visible by disableAddressEditing, so this dialog is reachable only
        // once the address is locked.
        binding.addressInfoIcon.setOnClickListener {
            showPayrollOnboardedDialog()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> presenter.saveSite()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled pickers are ignored, leaving the presenter's address and location as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_ADDRESS -> {
                    // A result without the address extra ends the method without telling the
                    // presenter.
                    val address = data?.extras?.get(
                        "com.valnotix.wiw.placepicker.result"
                    ) as String? ?: return

                    presenter.onAddressSelected(address)
                }

                REQUEST_CODE_SCHEDULE -> {
                    // Falls back to 0 (all locations) when no selection was returned
                    val locationId = data?.extras?.getStringArrayList(
                        "com.valnotix.wiw.misc.itempicker.selectedIds"
                    )?.map { it.toLong() }?.toList() ?: listOf(0L)

                    // Only the first selected id is used, so ids [5, 9] select location 5.
                    presenter.onScheduleSelected(locationId.first())
                }
            }
        }
    }

    override fun render(state: ViewState) {
        when (state) {
            is SiteCreateUpdateDataState -> renderData(state)
            is ViewState.LoadingState -> renderLoading()
            is ViewState.ErrorState -> renderError(state)
            is SuccessfullySavedSiteState -> {
                // Dismisses the loader shown for the save before leaving the screen.
                hideLoading()
                // CLEAR_TOP closes any activities above an existing SiteDetailActivity in the
                // task. changesMade is set on the detail intent, and finish then closes this
                // screen.
                startActivity(
                    SiteDetailActivity.IntentBuilder(this, state.siteId)
                        .changesMade()
                        .build()
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                finish()
            }
        }
    }

    private fun renderData(state: SiteCreateUpdateDataState) {
        hideLoading()

        binding.nameEditText.setText(state.model.name)

        // A blank address leaves the field as it is. Locking applies only when an address exists
        // and payroll is onboarded.
        if (!state.model.address.isBlank()) {
            binding.addressText.setText(state.model.address)

            if (presenter.isPayrollOnboarded()) disableAddressEditing()
        }

        // A null location is shown with the all-locations label.
        binding.scheduleText.text = state.selectedLocation?.name
            ?: getString(R.string.all_locations)
        val scheduleAddress = state.selectedLocation?.address
        // The second address line is shown only for a non-blank location address, and is hidden
        // otherwise, including when the location is null.
        if (scheduleAddress != null && !scheduleAddress.isBlank()) {
            binding.scheduleAddressText.text = scheduleAddress
            binding.scheduleAddressText.isPresent = true
        } else binding.scheduleAddressText.isPresent = false

        // Blank notes leave the notes field untouched rather than clearing it.
        if (!state.model.description.isBlank()) {
            binding.noteEditText.setText(state.model.description)
        }

        updateColor(ColorUtils.parseColorString(state.model.color))
    }

    /**
     * Greys the address text and icon, shows the info icon and stops the row from opening the
     * place picker; nothing in this class turns editing back on.
     */
    private fun disableAddressEditing() {
        binding.addressText.setTextColor(
            ContextCompat.getColor(this, R.color.text_alt_2)
        )
        ImageViewCompat.setImageTintList(
            binding.addressIcon, ColorStateList.valueOf(
                ContextCompat.getColor(this, R.color.icon_alt_2)
            )
        )
        binding.addressInfoIcon.visibility = View.VISIBLE
        // This runs after setOnClickListener has made the row clickable, so it turns off the row's
        // clicks again.
        binding.addressLayout.isClickable = false
    }

    private fun updateColor(color: Int) {
        binding.colorBar.setBackgroundColor(color)

        // Keeps the shared picker's selection matching the color bar.
        colorPickerDialogFragment.setSelectedColor(color, this)

        val colors = UIUtils.getShiftColors()
        // Each pair holds a color resource and its name string. A color outside that palette falls
        // back to the generic "color" label.
        val colorId = colors.firstOrNull { getColor(it.first) == color }?.second ?: R.string.color

        binding.colorText.text = getString(colorId)
    }

    private fun renderLoading() {
        (supportFragmentManager.findFragmentByTag(LOADING_FRAGMENT) as? LoaderDialogFragment)?.let {
            supportFragmentManager.beginTransaction().show(it).commit()
            return
        }

        LoaderDialogFragment.newInstance(null, false).show(
            supportFragmentManager, LOADING_FRAGMENT
        )
    }

    /**
     * Does nothing when no loader is present.
     */
    private fun hideLoading() {
        (supportFragmentManager.findFragmentByTag(LOADING_FRAGMENT) as? LoaderDialogFragment)
            ?.dismiss()
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()

        // PREFIX is passed along with the error to the shared snackbar handler.
        APIErrorHelper.defaultHandlingWithSnackbar(PREFIX, state.error, binding.root)
    }

    /**
     * Uses the same reuse-by-tag pattern as renderLoading, so repeated taps on the info icon do
     * not add more dialogs.
     */
    private fun showPayrollOnboardedDialog() {
        (supportFragmentManager.findFragmentByTag("com.valnotix.wiw.employee.management.list.alert_dialog") as? AlertDialogFragment)?.let { fragment ->
            supportFragmentManager.beginTransaction().show(fragment).commit()
            return
        }

        val title = getString(R.string.editing_address_unavailable_for_payroll)

        AlertDialogFragment.newInstance(title).show(
            supportFragmentManager, "com.valnotix.wiw.employee.management.list.alert_dialog"
        )
    }

    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<SiteCreateUpdateActivity>(
        context, SiteCreateUpdateActivity::class.java, SiteCreateUpdateKeys.PREFIX) {
        /**
         * Without this call the intent carries no ARG_SITE_ID extra.
         */
        fun withSite(id: Long) = apply {
            intent.putExtra(SiteCreateUpdateKeys.ARG_SITE_ID, id)
        }
    }
}
