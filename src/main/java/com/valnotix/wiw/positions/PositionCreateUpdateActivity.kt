/*
 * Screen for creating or editing a position's name, color and tips-tracking flag, driven by an
 * injected presenter that pushes view states into render. onCreate inflates the binding, injects
 * the presenter, wires the toolbar, color picker and input listeners, and only then attaches the
 * view with the intent extras. User input goes to the presenter, and the save item's enabled state
 * is read back from it whenever the menu is invalidated. A saved state ends the screen, either
 * opening the position detail or returning the position as a result.
 */
package com.valnotix.wiw.positions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.ActivityPositionCreateUpdateBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.picker.colorpicker.ColorPickerBottomDialogFragment
import com.valnotix.wiw.picker.colorpicker.ColorPickerBottomDialogFragment.ColorPickedEvent
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.trackInteraction
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class PositionCreateUpdateActivity : BaseAppCompatActivity(), RenderableView {

    @Inject
    lateinit var presenter: PositionCreateUpdatePresenter

    /**
     * Set once in setupToolbar and passed to every tracking call so the presenter can tell create
     * from edit.
     */
    private var isEditing = false
    private val disposables = CompositeDisposable()
    private lateinit var binding: ActivityPositionCreateUpdateBinding
    /**
     * Created in setupColorPicker; updateColor uses it, so nothing may render data before that
     * setup runs.
     */
    private lateinit var colorPickerDialogFragment: ColorPickerBottomDialogFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPositionCreateUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Injector.userComponent
                .plus(PositionCreateUpdateModule(this))
                .inject(this)

        setupToolbar()
        // Must run before attachView, because a data state rendered on attach calls updateColor,
        // which touches the lateinit picker fragment.
        setupColorPicker()
        registerListeners()

        presenter.attachView(this, intent.extras)
    }

    override fun onDestroy() {
        // Drops the event-bus subscription so color events are no longer delivered to a destroyed
        // activity.
        disposables.clear()
        super.onDestroy()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        // Edit mode is decided only by whether ARG_ID is present, which is what
        // IntentBuilder.position adds; with no extras it stays false.
        isEditing = intent.extras
                ?.containsKey(PositionCreateUpdateKeys.ARG_ID) == true
        title = getString(if (isEditing) R.string.edit_position
        else R.string.add_position)
        binding.toolbar.root.setNavigationOnClickListener {
            presenter.trackPositionCancelClicked(isEditing)
            finish()
        }
    }

    private fun registerListeners() {
        binding.positionEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // renderData's setText also lands here, so the presenter receives the loaded name
                // as well as typed changes.
                presenter.onNameSet(s.toString())
                // Forces onPrepareOptionsMenu to run again so the save item reflects the
                // presenter's updated isSaveEnabled.
                invalidateOptionsMenu()
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        binding.tipsSwitch
                .setOnCheckedChangeListener { _, isChecked ->
                    presenter.trackTipsTrackingInteraction(isEditing)
                    // Setting isChecked in renderData reaches this listener too when the value
                    // changes, so the presenter stays in step with the loaded flag.
                    presenter.onTipsTrackingSet(isChecked)
                }
        binding.positionEditText.trackInteraction {
            presenter.trackPositionNameInteraction(isEditing)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_position_create_update, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val saveMenu = menu?.findItem(R.id.menu_save)
        // With a null menu nothing is enabled or disabled; otherwise the presenter alone decides.
        saveMenu?.isEnabled = presenter.isSaveEnabled()

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Save starts the presenter's save flow, which reports back through render as loading,
        // error or saved states.
        if (item.itemId == R.id.menu_save) presenter.onSave()
        return super.onOptionsItemSelected(item)
    }

    override fun render(state: ViewState) {
        when (state) {
            is PositionCreateUpdateDataState -> renderData(state)
            is ViewState.LoadingState -> renderLoading()
            is ViewState.ErrorState -> renderError(state)
            is PositionSavedState -> {
                // Guided-schedule callers get the saved position back as RESULT_GSS with
                // RESULT_OK; everyone else is sent to the position detail. Both paths finish this
                // screen.
                if (!presenter.isFromGuidedSchedule()) {
                    hideLoading()
                    presenter.trackPositionDetailShown()
                    // CLEAR_TOP removes activities above an existing detail screen in the task,
                    // and changesMade marks that the position was just edited.
                    startActivity(PositionDetailActivity.IntentBuilder(this, state.position.id)
                            .changesMade()
                            .build().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                } else {
                    hideLoading()
                    val output = Intent().apply {
                        putExtra(PositionCreateUpdateKeys.RESULT_GSS, state.position)
                    }
                    setResult(Activity.RESULT_OK, output)
                }
                finish()
            }
        }
    }

    private fun renderData(state: PositionCreateUpdateDataState) {
        hideLoading()
        binding.positionEditText.setText(state.vm.name)
        updateColor(state.vm.color)
        // Re-evaluates the save item against the newly loaded data.
        invalidateOptionsMenu()
        binding.tipsLayout.setIsPresent(presenter.shouldShowTips())
        binding.tipsSwitch.isChecked = state.vm.trackingTips
    }

    private fun setupColorPicker() {
        binding.colorLayout.setIsPresent(presenter.shouldShowColorPicker())
        colorPickerDialogFragment = ColorPickerBottomDialogFragment()

        // Any ColorPickedEvent on the shared bus is handled here, updating both the presenter and
        // the visible color bar and label.
        disposables.add(RxBus2.toObservable()
                .filter { it is ColorPickedEvent }
                .map { it as ColorPickedEvent }
                .subscribe { event ->
                    presenter.onColorSet(event.color)
                    updateColor(event.color)
                }
        )

        binding.colorLayout.setOnClickListener {
            presenter.trackPositionColorInteraction(isEditing)
            colorPickerDialogFragment.show(supportFragmentManager, "color")
        }
    }

    private fun updateColor(color: Int) {
        binding.colorBar.setBackgroundColor(color)
        // Keeps the picker's selection in sync so reopening it shows the current color.
        colorPickerDialogFragment.setSelectedColor(color, this)
        // Falls back to a generic label when the color is not one of the known shift colors
        val colorNameRes = UIUtils.getShiftColors().firstOrNull {
            // Each entry pairs a color resource with a name resource; matching is on the resolved
            // color int, so a color such as one from the server only gets a name if it exactly
            // equals a known shift color.
            getColor(it.first) == color
        }?.second ?: R.string.color
        binding.colorText.text = getString(colorNameRes)
    }

    private fun renderLoading() {
        // Reuses a loader already registered under the tag instead of adding a second one on
        // repeated loading states.
        val frag = supportFragmentManager.findFragmentByTag(PositionCreateUpdateKeys.LOADING_DIALOG) as? LoaderDialogFragment
        if (frag != null) supportFragmentManager.beginTransaction().show(frag).commit()
        else LoaderDialogFragment.newInstance(null, false).show(supportFragmentManager, PositionCreateUpdateKeys.LOADING_DIALOG)
    }

    private fun hideLoading() {
        val frag = supportFragmentManager.findFragmentByTag(PositionCreateUpdateKeys.LOADING_DIALOG) as? LoaderDialogFragment
        frag?.dismiss()
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        val error = state.error
        // The error is shown as a snackbar on the root view, with PREFIX passed to the shared API
        // error handling.
        APIErrorHelper.defaultHandlingWithSnackbar(PositionCreateUpdateKeys.PREFIX, error, binding.root)
    }

    /**
     * Builds the launch intent; without position() the screen opens in create mode.
     */
    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<PositionCreateUpdateActivity>(context, PositionCreateUpdateActivity::class.java, PositionCreateUpdateKeys.PREFIX) {

        fun position(positionId: Long): IntentBuilder {
            intent.putExtra(PositionCreateUpdateKeys.ARG_ID, positionId)
            return this
        }

        fun fromGuidedSchedule(): IntentBuilder {
            intent.putExtra(PositionCreateUpdateKeys.ARG_FROM_GSS, true)
            return this
        }
    }


}
