/*
 * Screen for creating a schedule or editing an existing one, with the presenter holding the data
 * and rules. In onCreate the layout is inflated, the presenter is injected and then given the
 * intent extras. Name edits and picked addresses go to the presenter, and the presenter sends
 * states back through render. Those states fill the form, show or hide a loading dialog, show
 * errors, or open the detail screen once a save succeeds. The Save item's enabled state is read
 * from the presenter each time the menu is invalidated.
 */
package com.valnotix.wiw.schedules.create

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
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityScheduleCreateUpdateBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.schedules.detail.ScheduleDetailActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.base.places.PlacePickerActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.IntentBuilder as BaseIntentBuilder
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class ScheduleCreateUpdateActivity : BaseAppCompatActivity(),
    RenderableView {

    private lateinit var binding: ActivityScheduleCreateUpdateBinding

    @Inject
    lateinit var presenter: ScheduleCreateUpdatePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleCreateUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection has to come before attachView, because presenter is lateinit and reading it
        // earlier throws. The activity itself is passed as the retainer, so a presenter kept
        // across recreation can be reused.
        Injector.userComponent.plus(ScheduleCreateUpdateModule(this)).inject(this)

        presenter.attachView(this, intent.extras)

        setupToolbar()

        registerListeners()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)

        // Bundle.getLong returns 0 for a missing key, so id is null only when the intent has no
        // extras at all; any extras choose the edit title.
        val id = intent.extras?.getLong(ScheduleCreateUpdateKeys.ARG_ID)
        val title =
            if (id != null) R.string.edit_schedule
            else R.string.add_schedule
        setTitle(getString(title))
        binding.toolbar.root.setNavigationOnClickListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == RESULT_OK && requestCode == ScheduleCreateUpdateKeys.REQUEST_CODE_ADDRESS) {
            // The picker returns the address under this string key; a missing result leaves the
            // presenter unchanged.
            val formattedAddress = data?.extras?.get("com.valnotix.wiw.placepicker.result") as String?
            formattedAddress?.let {
                presenter.onAddressSelected(it)
            }
        }
    }

    private fun registerListeners() {
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each change sends the whole text to the presenter. invalidateOptionsMenu then makes
            // onPrepareOptionsMenu read isSaveEnabled again, so Save follows the name as it is
            // typed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onNameSet(s.toString())
                invalidateOptionsMenu()
            }
        })

        binding.addressLayout.setOnClickListener {
            // The picker opens pre-filled with the address shown now.
            val intent =
                PlacePickerActivity.IntentBuilder(this).initialText(binding.addressText.text.toString()).build()
            startActivityForResult(intent, ScheduleCreateUpdateKeys.REQUEST_CODE_ADDRESS)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val saveItem = menu.findItem(R.id.menu_save)
        saveItem.isEnabled = presenter.isSaveEnabled
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_schedule_create_update, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> {
                presenter.saveSchedule()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun render(state: ViewState) {
        when (state) {
            is ScheduleCreateUpdateDataState -> {
                renderData(state)
            }
            is ViewState.LoadingState -> {
                renderLoading()
            }
            is ViewState.ErrorState -> {
                renderError(state)
            }
            is SuccessfullySavedScheduleState -> {
                hideLoading()
                // CLEAR_TOP reuses a detail screen already in the stack and closes the screens
                // above it; finish then takes this form off the stack as well.
                val scheduleIntent = ScheduleDetailActivity.IntentBuilder(this, state.locationId)
                    .changesMade()
                    .build()
                    .apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                startActivity(scheduleIntent)
                finish()
            }
        }
    }

    private fun renderData(state: ScheduleCreateUpdateDataState) {
        hideLoading()


        // setText fires the TextWatcher, so rendering also calls onNameSet and refreshes the menu.
        binding.nameEditText.setText(state.location.name)

        // The address is locked only when editing (not creating) a payroll-onboarded location
        // whose address is not blank. That case passes both this check and the one below, so
        // disableAddressEditing can run twice in one render.
        if (state.location.address.isNotBlank()) {
            binding.addressText.setText(state.location.address)
            if (presenter.isPayrollOnboarded && !presenter.isCreating) {
                disableAddressEditing()
            }
        }

        // For payroll-onboarded accounts the header reads "address"; for all others it reads
        // "location".
        if (presenter.isPayrollOnboarded) {
            binding.addressHeader.text = getString(R.string.address)
            if (!state.location.address.isNullOrBlank() && !presenter.isCreating) {
                disableAddressEditing()
            }
        } else {
            binding.addressHeader.text = getString(R.string.location)
        }

        binding.alertLayout.setIsPresent(state.displayAddressAlert)
    }

    /**
     * Greys out the address, shows the info icon and stops the row from opening the picker.
     * Nothing here makes the row editable again. Tapping the icon shows a tooltip that explains
     * why the address can't be changed.
     */
    private fun disableAddressEditing() {
        binding.addressText.setTextColor(ContextCompat.getColor(this, R.color.text_alt_2))
        ImageViewCompat.setImageTintList(
            binding.addressIcon,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.icon_alt_2))
        )
        binding.addressInfoIcon.visibility = View.VISIBLE
        binding.addressLayout.isClickable = false

        // Tied to this activity's lifecycle, so the balloon is dismissed along with the activity.
        val balloon = Balloon.Builder(this)
            .setText(getString(R.string.cant_edit_address))
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowOrientation(ArrowOrientation.END)
            .setArrowSize(10)
            .setArrowPosition(0.5f)
            .setPadding(12)
            .setCornerRadius(8f)
            .setWidthRatio(.6f)
            .setBackgroundColor(getColor(R.color.tooltip_background))
            .setTextColor(getColor(R.color.tooltip_text))
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setLifecycleOwner(this)
            .build()
        binding.addressInfoIcon.setOnClickListener {
            balloon.showAlignLeft(binding.addressInfoIcon)
        }
    }

    private fun renderLoading() {
        // Looking the dialog up by tag first reuses one that already exists, for example after
        // recreation, so that a second loader is not stacked on top.
        val fragment =
            supportFragmentManager.findFragmentByTag(ScheduleCreateUpdateKeys.LOADING_FRAGMENT) as? LoaderDialogFragment


        if (fragment != null) {
            supportFragmentManager
                .beginTransaction()
                .show(fragment)
                .commit()
        } else {
            LoaderDialogFragment.newInstance(null, false)
                .show(supportFragmentManager, ScheduleCreateUpdateKeys.LOADING_FRAGMENT)
        }
    }

    private fun hideLoading() {
        // Does nothing when no loader is showing, so every render path can call it safely.
        val fragment =
            supportFragmentManager.findFragmentByTag(ScheduleCreateUpdateKeys.LOADING_FRAGMENT) as? LoaderDialogFragment
        fragment?.dismiss()
    }


    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        val error = state.error
        APIErrorHelper.defaultHandlingWithSnackbar("com.valnotix.wiw.site", error, binding.root)
    }

    /**
     * Without location() no id extra is set and the screen opens in create mode.
     */
    class IntentBuilder (context: Context) : BaseIntentBuilder<ScheduleCreateUpdateActivity>(
        context,
        ScheduleCreateUpdateActivity::class.java,
        ScheduleCreateUpdateKeys.PREFIX
    )  {
        fun location(locationId: Long): IntentBuilder {
            intent.putExtra(ScheduleCreateUpdateKeys.ARG_ID, locationId)
            return this
        }
    }
}
