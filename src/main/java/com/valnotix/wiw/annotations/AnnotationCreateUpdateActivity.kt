/*
 * Screen for creating or editing an annotation: title, message, start and end dates, colour, three
 * type switches and a set of locations. The activity acts as a passive view: onCreate injects the
 * presenter and attaches it with the intent extras, and the presenter sends ViewState objects back
 * through render, which hands each one to a renderer. Input flows the other way: date picks write
 * startDate and endDate on the presenter directly, picked locations come back through the result
 * launcher to extractLocations, and the save menu item passes the field contents to
 * saveAnnotation. Each text change or switch toggle calls invalidateOptionsMenu, so the presenter
 * re-decides whether saving is enabled.
 */
package com.valnotix.wiw.annotations

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.data.location.LocationsItemPickerQueryVM
import com.valnotix.wiw.databinding.ActivityAnnotationsCreateUpdateBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.itempicker.SpecialCaseItem
import com.valnotix.wiw.picker.colorpicker.ColorList
import com.valnotix.wiw.picker.colorpicker.ColorPickerBottomDialogFragment
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.dashboard.model.AnnotationViewModel
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.formatDateToMediumLength
import com.valnotix.wiw.util.ui.isInNightMode
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.cynovio.core.util.ColorUtils
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import org.joda.time.DateTime

class AnnotationCreateUpdateActivity : BaseAppCompatActivity(),
    RenderableView {

    private lateinit var binding: ActivityAnnotationsCreateUpdateBinding
    /**
     * One picker instance is reused for every show; updateColor keeps its selection in step with
     * the colour bar, so the picker reopens on the current colour.
     */
    private val colorPickerDialogFragment = ColorPickerBottomDialogFragment(ColorList.ANNOTATION)

    @Inject
    lateinit var presenter: AnnotationCreateUpdatePresenter

    /**
     * The launcher is registered in a property initializer because registration must happen before
     * the activity is started. On RESULT_OK the picked ids arrive as strings and are turned into
     * Longs; toLong throws on a non-numeric id. If the extra is missing, the list [0] is passed
     * instead. Any other result code leaves the selection unchanged.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val extras = result.data?.extras
                val locations =
                    extras?.getStringArrayList("com.valnotix.wiw.misc.itempicker.selectedIds")
                        ?.map { it.toLong() } ?: listOf(0L)

                presenter.extractLocations(locations)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnnotationsCreateUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must come before attachView, because reading the lateinit presenter earlier
        // would throw.
        Injector.userComponent.plus(AnnotationCreateUpdateModule(this)).inject(this)
        setSupportActionBar(binding.toolbar.root)
        binding.toolbar.root.setNavigationOnClickListener { finish() }

        // isEditing is only asked after attachView has received the extras.
        presenter.attachView(this, intent.extras)

        title = if (presenter.isEditing()) {
            getString(R.string.edit_annotation)
        } else {
            getString(R.string.drawer_item_annotation)
        }
    }

    /**
     * Fills the form from the annotation when one is present. Otherwise it applies defaults for a
     * new annotation. It also wires every click and change listener, and it closes any loader that
     * is showing.
     */
    private fun renderData(state: AnnotationCreateUpdateDataState) {
        invalidateOptionsMenu()
        hideLoading()

        with(binding) {
            startDateLayout.setOnClickListener { setStartDate(state.annotation) }
            endDateLayout.setOnClickListener { setEndDate(state.annotation) }
            colorLayout.setOnClickListener {
                colorPickerDialogFragment.show(supportFragmentManager, "color")
            }
            scheduleLayout.setOnClickListener { pickLocation() }

            titleText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    invalidateOptionsMenu()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            announcementTypeLayout.setOnClickListener { onAnnotationTypeLayoutClicked(it) }
            businessClosedTypeLayout.setOnClickListener { onAnnotationTypeLayoutClicked(it) }
            noTimeOffTypeLayout.setOnClickListener { onAnnotationTypeLayoutClicked(it) }

            // These also fire when renderData sets the switches below, so the menu state follows
            // loaded values too.
            announcementTypeCheckmark.setOnCheckedChangeListener { _, _ -> invalidateOptionsMenu() }
            businessClosedTypeCheckmark.setOnCheckedChangeListener { _, _ -> invalidateOptionsMenu() }
            noTimeOffTypeCheckmark.setOnCheckedChangeListener { _, _ -> invalidateOptionsMenu() }
        }

        state.annotation?.let {
            fillStartDate(it.startDate)
            fillEndDate(it.endDate)
            updateColor(it.color)
            with(binding) {
                announcementTypeCheckmark.isChecked = it.announcement
                businessClosedTypeCheckmark.isChecked = it.businessClosed
                noTimeOffTypeCheckmark.isChecked = it.noTimeOff
                titleText.setText(it.title)
                messageText.setText(it.message)
            }

            // Names are listed only for a non-empty set that is not flagged as all locations. For
            // example, locations A and B give "A, B", the default separator of joinToString.
            // Otherwise the all-locations text is shown only if the presenter allows it.
            if (!it.locations.isNullOrEmpty() && !it.allLocations) {
                binding.scheduleText.setText(
                    it.locations.joinToString { location -> location.name }
                )
            } else if (presenter.showAllLocations()) {
                binding.scheduleText.setText(getString(R.string.all_locations))
            }
        } ?: run {
            // Both default dates are midnight today. "#CCCCCC" must match one of the annotation
            // colours, because updateColor fails when there is no match.
            fillStartDate(DateTime.now().withTimeAtStartOfDay())
            fillEndDate(DateTime.now().withTimeAtStartOfDay())
            updateColor("#CCCCCC")
            if (!presenter.showAllLocations()) {
                binding.scheduleText.hint = getString(R.string.select_ellipsis)
                binding.scheduleText.setText(null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A presenter kept for a configuration change is attached again by the next instance.
        if (!isChangingConfigurations) presenter.detachView()
    }

    /**
     * Runs after each invalidateOptionsMenu. The save item is enabled only when the presenter
     * accepts the current title and switch values.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.menu_create)?.isEnabled = presenter.isAnnotationReadyForSubmission(
            binding.titleText.text.toString(),
            binding.announcementTypeCheckmark.isChecked,
            binding.businessClosedTypeCheckmark.isChecked,
            binding.noTimeOffTypeCheckmark.isChecked
        )
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.request_create, menu)
        return true
    }

    /**
     * Saving does not finish the screen here; the presenter reports the outcome through render.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_create) {
            saveAnnotation()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun saveAnnotation() {
        presenter.saveAnnotation(
            binding.titleText.text.toString(),
            binding.messageText.text.toString(),
            binding.announcementTypeCheckmark.isChecked,
            binding.businessClosedTypeCheckmark.isChecked,
            binding.noTimeOffTypeCheckmark.isChecked
        )
    }

    /**
     * Any state not listed is ignored.
     */
    override fun render(state: ViewState) = when (state) {
        is ViewState.LoadingState -> renderLoading()
        is AnnotationCreateUpdateDataState -> renderData(state)
        is LocationsSelectedState -> fillLocationsText(state)
        is ColorSelectedState -> updateColor(state.color)
        is ViewState.ErrorState -> renderApiError(state.error)
        is CUAErrorState -> renderOtherError(state)
        is SuccessState -> renderSuccess(state)
        else -> Unit
    }

    /**
     * A loader already attached under this tag, for example one kept across recreation, is shown
     * again instead of adding a second one. hideLoading looks up the same tag.
     */
    private fun renderLoading() {
        val loader =
            supportFragmentManager.findFragmentByTag("rx.android.annotations.createUpdate.loadingDialog") as? LoaderDialogFragment
        loader?.let {
            supportFragmentManager.beginTransaction().show(it).commit()
        } ?: LoaderDialogFragment.newInstance(null, false)
            .show(supportFragmentManager, "rx.android.annotations.createUpdate.loadingDialog")
    }

    /**
     * Does nothing when no loader is attached.
     */
    private fun hideLoading() {
        (supportFragmentManager.findFragmentByTag("rx.android.annotations.createUpdate.loadingDialog") as? LoaderDialogFragment)?.dismiss()
    }

    /**
     * Tapping anywhere on a row flips its switch, which fires that switch's checked listener and
     * so refreshes the menu.
     */
    private fun onAnnotationTypeLayoutClicked(clickedView: View) {
        when (clickedView.id) {
            R.id.announcementTypeLayout -> toggleSwitchState(binding.announcementTypeCheckmark)
            R.id.businessClosedTypeLayout -> toggleSwitchState(binding.businessClosedTypeCheckmark)
            R.id.noTimeOffTypeLayout -> toggleSwitchState(binding.noTimeOffTypeCheckmark)
        }
    }

    private fun toggleSwitchState(switchCompat: SwitchCompat) {
        switchCompat.isChecked = !switchCompat.isChecked
    }

    private fun fillStartDate(dateTime: DateTime) {
        binding.startDateText.setText(dateTime.formatDateToMediumLength())
    }

    private fun fillEndDate(dateTime: DateTime) {
        binding.endDateText.setText(dateTime.formatDateToMediumLength())
    }

    /**
     * Preselected ids are passed as strings, matching the string ids the picker returns. The
     * picker offers either a single all-locations special item or a query limited to the user's
     * own locations, as the presenter decides.
     */
    private fun pickLocation() {
        val builder = ItemPickerActivity.IntentBuilder(this, ItemType.LOCATION)
            .allowMultiselect(true).withPreselectedItems(presenter.locations?.map { "$it" }.orEmpty())

        if (presenter.showSpecialCaseItemForLocationPicker()) {
            val specialCaseItem = SpecialCaseItem(true, getString(R.string.all_locations), false)
            builder.withSpecialCaseItem(specialCaseItem)
        } else {
            builder.withQuery(
                LocationsItemPickerQueryVM(
                    presenter.getUsersLocations().orEmpty()
                )
            )
        }

        resultLauncher.launch(builder.build())
    }

    /**
     * Opens on the annotation's start date when one is given; renderData passes the annotation it
     * rendered, so an edited annotation keeps reopening on that date. Without an annotation it
     * opens on presenter.startDate. The dialog counts months from 0 and Joda counts from 1, hence
     * the +1 and -1. Picking a start date also resets the end date to the end of that same day.
     */
    private fun setStartDate(annotation: AnnotationViewModel? = null) {
        val dateTime = annotation?.startDate ?: presenter.startDate
        DatePickerDialog.newInstance(
            { _, year, month: Int, day: Int ->
                val startDate = DateTime().withTimeAtStartOfDay().withDate(year, month + 1, day)
                // End of the same day: one second before the next midnight
                val endDate = DateTime().withTimeAtStartOfDay()
                    .plusHours(24)
                    .minusSeconds(1)
                    .withDate(year, month + 1, day)

                // Both bounds go straight into the presenter; the screen keeps no copy of its own.
                presenter.startDate = startDate
                presenter.endDate = endDate
                fillStartDate(startDate)
                fillEndDate(endDate)
            }, dateTime.year, dateTime.monthOfYear - 1, dateTime.dayOfMonth
        ).apply {
            isThemeDark = isInNightMode(this@AnnotationCreateUpdateActivity)
            show(supportFragmentManager, "startDateTag")
        }
    }

    /**
     * Parses the colour string, paints the bar and syncs the picker. It then finds the label by
     * comparing each resolved colour resource with the parsed value. first throws if no annotation
     * colour matches, so only those colours may be passed in.
     */
    private fun updateColor(color: String) {
        val parsedColor = ColorUtils.parseColorString(color)
        binding.colorBar.setBackgroundColor(parsedColor)
        colorPickerDialogFragment.setSelectedColor(parsedColor, this)
        val colorPair = UIUtils.getAnnotationColors().first { pair ->
            getColor(pair.first) == parsedColor
        }
        binding.colorText.text = getString(colorPair.second)
    }

    /**
     * The end time of 23:59:59 is built on today's date, and withDate then moves it to the picked
     * day while keeping the time. If the start date would fall after the new end date, it is
     * pulled back to midnight of the end day. For example, a start on the 10th with an end picked
     * on the 8th gives a start at 00:00 on the 8th.
     */
    private fun setEndDate(annotation: AnnotationViewModel? = null) {
        val dateTime = annotation?.endDate ?: presenter.endDate
        DatePickerDialog.newInstance(
            { _, year, month: Int, day: Int ->
                val endDate = DateTime().withTimeAtStartOfDay()
                    .plusHours(24)
                    .minusSeconds(1)
                    .withDate(year, month + 1, day)

                presenter.endDate = endDate
                if (presenter.startDate.isAfter(endDate)) {
                    presenter.startDate = endDate.withTimeAtStartOfDay()
                }
                // Both fields are refilled, since the start date may have just changed.
                fillStartDate(presenter.startDate)
                fillEndDate(presenter.endDate)
            }, dateTime.year, dateTime.monthOfYear - 1, dateTime.dayOfMonth
        ).apply {
            isThemeDark = isInNightMode(this@AnnotationCreateUpdateActivity)
            show(supportFragmentManager, "endDateTag")
        }
    }

    /**
     * When showAllLocations is true, the all-locations text wins whatever was picked. An empty
     * pick otherwise leaves the text unchanged.
     */
    private fun fillLocationsText(state: LocationsSelectedState) {
        if (!state.locations.isEmpty() && !presenter.showAllLocations()) {
            binding.scheduleText.setText(
                state.locations.joinToString { it.name }
            )
        } else if (presenter.showAllLocations()) {
            binding.scheduleText.setText(getString(R.string.all_locations))
        }
    }

    /**
     * Closes the loader, then lets the shared helper show the error as a snackbar on the root
     * view, tagged with this screen's prefix.
     */
    private fun renderApiError(throwable: Throwable) {
        hideLoading()
        APIErrorHelper.defaultHandlingWithSnackbar(
            "rx.android.annotations.createUpdate",
            throwable,
            binding.root
        )
    }

    private fun renderOtherError(state: CUAErrorState) {
        hideLoading()
        // Only the snackbar subtype shows a message; any other subtype just closes the loader.
        when (state) {
            is CUAErrorState.SnackbarErrorState -> {
                Snackbar.make(binding.root, state.message, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    private fun renderSuccess(state: SuccessState) {
        hideLoading()
        Snackbar.make(binding.root, R.string.annotation_saved, Snackbar.LENGTH_LONG).show()
        // RESULT_OK tells the caller that an annotation was saved.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Builds the launch intent. Without annotation() no id extra is present. The extras reach the
     * presenter through attachView in onCreate.
     */
    class IntentBuilder(context: Context) :
        com.valnotix.wiw.util.IntentBuilder<AnnotationCreateUpdateActivity>(
            context,
            AnnotationCreateUpdateActivity::class.java,
            "rx.android.annotations.createUpdate"
        ) {

        fun annotation(annotationId: Long) = apply {
            intent.putExtra("rx.android.annotations.createUpdate.args.annotation", annotationId)
        }
    }
}
