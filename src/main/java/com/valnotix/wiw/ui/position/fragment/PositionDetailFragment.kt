/*
 * Shows one position's name and color and lets a permitted user edit, create or delete it through
 * FullyAuthAPI. The position comes from the fragment arguments: one with id 0 opens straight in
 * edit mode, and any other position is refetched from the API before display. Edits go directly
 * into the in-memory position through a text watcher and through ColorPickedEvent messages on
 * RxBus2. savedName and savedColor hold a snapshot that the back key restores. The options menu is
 * rebuilt through invalidateOptionsMenu whenever the mode or the name text changes, and save and
 * delete keep a shared loader dialog up until the API call finishes.
 */
package com.valnotix.wiw.ui.position.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.picker.colorpicker.ColorPickerBottomDialogFragment
import com.valnotix.wiw.rx.SchedulerProvider
import com.valnotix.wiw.ui.position.PositionsActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.ui.widget.ProgressDialogFragment
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.UIUtils
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.model.Account
import com.cynovio.core.model.Position
import com.cynovio.core.model.User
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_position_detail.*
import kotlinx.android.synthetic.main.activity_position_detail.view.*

const val POSITION_DETAIL_PREFIX = "com.valnotix.wiw.position.detail"
/**
 * Resolves to "com.valnotix.wiw.position.detail.loaderDialogFragment".
 */
const val POSITION_DETAIL_LOADER_DIALOG_FRAGMENT = "$POSITION_DETAIL_PREFIX.loaderDialogFragment"

/**
 * Expects a Position parcelable under the "Positions" argument key, and a hosting
 * PositionsActivity for drawer and back handling.
 */
class PositionDetailFragment : Fragment() {

    companion object {
        private val LOGTAG = PositionDetailFragment::class.java.simpleName
    }

    /**
     * True while the name field and color row are editable; fillView and onCreateOptionsMenu both
     * read it to choose what shows.
     */
    private var isEditing = false

    @Inject
    lateinit var api: FullyAuthAPI

    @Inject
    lateinit var currentUser: User

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var featureRouter: FeatureRouter

    /**
     * Null until onViewCreated reads the arguments; later replaced by the API copy on load, or by
     * the created position after a save.
     */
    private var position: Position? = null
    /**
     * Both start null because position is null when these fields are set; editingMode(true) fills
     * them before any edit, and onKeyDown writes them back on back press.
     */
    private var savedName = position?.name
    private var savedColor = position?.color
    /**
     * Held so setupOptionsMenuForAllModes can add items to the menu that onCreateOptionsMenu
     * receives.
     */
    private var menu: Menu? = null
    /**
     * Created in onViewCreated; updateColor uses it, so updateColor must not run before then.
     */
    private lateinit var colorPickerDialogFragment: ColorPickerBottomDialogFragment
    /**
     * Subscriptions that last as long as the fragment; they are cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Subscriptions tied to the view; they are cleared in onDestroyView so a late API result
     * cannot touch views that no longer exist.
     */
    private val viewDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so onCreate and its bus subscription
        // are not repeated on rotation.
        retainInstance = true
        // Injection must come before any use of the @Inject fields.
        Injector.getUserComponent().inject(this)
        setHasOptionsMenu(true)

        // OnKeyDownEvent messages from the bus are routed to onKeyDown, since a fragment has no
        // key callback of its own; the Boolean that onKeyDown returns is dropped here.
        disposables.add(RxBus2.toObservable()
                .filter {event -> event is PositionsActivity.OnKeyDownEvent}
                .map {event -> event as PositionsActivity.OnKeyDownEvent}
                .subscribe{ event ->
                    val keyCode = event.keyCode
                    val keyEvent = event.keyEvent
                    onKeyDown(keyCode, keyEvent)
                })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.activity_position_detail, container, false)

        (activity as? PositionsActivity)?.setDrawerIndicatorEnabled(false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        colorPickerDialogFragment = ColorPickerBottomDialogFragment()

        // New positions arrive here with id 0, which isNewlyCreated checks next.
        position = requireArguments().getParcelable<Position>("Positions")

        // A new position has nothing to fetch, so it opens for editing with the argument data; an
        // existing one is reloaded so the view shows the server copy.
        if (isNewlyCreated(position)) {
            editingMode(true)
        }
        else {
            queryAPIForPosition(position!!.id)
        }

        if (position != null) {
            initEvents()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewDisposables.clear()
    }

    /**
     * Switches between the editable field and the read-only label for the current mode, then
     * refreshes the color; the title is reset on every call.
     */
    private fun fillView() {
        activity?.setTitle(R.string.positions_detail_fragment_title)

        if (isEditing) {
            positionEditText.visibility = View.VISIBLE
            positionText.visibility = View.GONE

            colorLayout.visibility = View.VISIBLE

            positionEditText.setText(position?.name)
            position?.color?.let { updateColor(it) }
        }
        else {
            positionText.text = position?.name

            // Fades the label in only when it is fully transparent, so later refreshes do not
            // replay the 200 ms animation.
            if (positionText.alpha == 0f) {
                positionText.animate().alpha(1f).setDuration(200L).start()
            }

            positionEditText.visibility = View.GONE

            colorLayout.visibility = View.GONE

            positionText.visibility = View.VISIBLE

            position?.color?.let { updateColor(it) }
        }
    }

    /**
     * Pushes one color to the chip, the bar and the picker's selection, then shows that color's
     * name.
     */
    private fun updateColor(color: Int) {
        colorChip.setBackgroundColor(color)

        if (colorChip.alpha == 0f) {
            colorChip.animate().alpha(1f).setDuration(200L).start()
        }

        colorBar.setBackgroundColor(color)

        colorPickerDialogFragment.setSelectedColor(color, requireContext())

        // Finds the palette pair whose first color resource resolves to this value and shows its
        // second entry as a string; first throws NoSuchElementException if the color is not in
        // UIUtils.getColors().
        colorText.text = getString(UIUtils.getColors().first { activity?.getColor(it.first) == color }.second)
    }

    private fun initEvents() {
        // The picker reports its choice through ColorPickedEvent on RxBus2, handled below, rather
        // than through a callback.
        colorLayout.setOnClickListener { activity?.supportFragmentManager?.let { colorPickerDialogFragment.show(it, "color") } }
        positionEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each keystroke writes into position.name and rebuilds the menu, which re-evaluates
            // whether save is enabled for the current text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                position?.name = s.toString()
                activity?.invalidateOptionsMenu()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        disposables.add(RxBus2.toObservable()
                .filter {event -> event is ColorPickerBottomDialogFragment.ColorPickedEvent}
                .map {event -> event as ColorPickerBottomDialogFragment.ColorPickedEvent}
                .subscribe { event ->
                    updateColor(event.color)
                    // The color is stored in position as well, so getEditedPosition picks it up on
                    // save.
                    position?.color = event.color
                    colorPickerDialogFragment.setSelectedColor(event.color, requireContext())
                })
    }

    /**
     * Only entering edit mode takes the snapshot, so leaving it does not overwrite the values kept
     * for restore; the menu and the view are then redrawn for the new mode.
     */
    private fun editingMode(editingMode: Boolean) {
        if (editingMode) {
            savedName = position?.name
            savedColor = position?.color
        }
        isEditing = editingMode
        activity?.invalidateOptionsMenu()
        fillView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Must be stored before setupOptionsMenuForAllModes, which adds items through this.menu
        // and adds nothing while it is null.
        this.menu = menu

        setupOptionsMenuForAllModes()

        // Editing mode
        val item = menu.add(0, R.id.menu_edit, 131072, R.string.description_edit)
        item?.icon = AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_action_edit)
        item?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        // With permission, view mode shows edit and delete, and edit mode shows only save; without
        // permission none of the three show. Save is also disabled while the name field is empty,
        // for example after the text is cleared.
        val visibleForEmployee = isEditDeleteSaveVisible()
        menu.findItem(R.id.menu_edit)?.isVisible = visibleForEmployee && !isEditing

        menu.findItem(R.id.menu_delete)?.isVisible = visibleForEmployee && !isEditing

        val saveMenuItem = menu.findItem(R.id.menu_save)
        saveMenuItem?.isVisible = visibleForEmployee && isEditing
        saveMenuItem?.isEnabled = positionEditText.text.toString().isNotEmpty()
    }

    /**
     * Only edit is handled here; save and delete use the click listeners set in
     * setupOptionsMenuForAllModes.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        if (itemId == R.id.menu_edit) {
            editingMode(true)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Adds save and delete with their click handlers; the visibility set here is provisional,
     * because onCreateOptionsMenu overrides it right after this call.
     */
    private fun setupOptionsMenuForAllModes() {
        // Submit (editing mode)
        val submitItem =  this.menu?.add(0, R.id.menu_save, 131072, R.string.description_save)
        submitItem?.icon = resources.getDrawable(R.drawable.state_list_shift_create_update_submit_icon)
        submitItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        submitItem?.setOnMenuItemClickListener {
            submitData()
            return@setOnMenuItemClickListener true
        }

        // Delete
        val deleteItem = this.menu?.add(0, R.id.menu_delete, 196608, R.string.description_delete)
        deleteItem?.icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_action_delete)
        deleteItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        deleteItem?.setOnMenuItemClickListener {
            promptUserForDeleteConfirmation()
            return@setOnMenuItemClickListener true
        }

        // Set the initial states of the entire menu.
        submitItem?.isVisible = true
        deleteItem?.isVisible = true
    }

    /**
     * Pops back to the previous entry when one exists; otherwise the fragment stays on screen
     * after the snackbar.
     */
    private fun performUIUpdateAfterDeletion() {
        hideLoading()
        Snackbar.make(positionEditText, R.string.position_deleted, Snackbar.LENGTH_LONG).show()
        val fm = activity?.supportFragmentManager
        if (fm != null && fm.backStackEntryCount > 0) {
            fm.popBackStackImmediate()
        }
    }

    /**
     * Leaving edit mode also redraws the view and the menu from the updated position.
     */
    private fun performUIUpdateAfterSubmission() {
        hideLoading()
        Snackbar.make(positionEditText, R.string.position_saved, Snackbar.LENGTH_LONG).show()
        editingMode(false)
        fillView()
    }

    /**
     * Hides the keyboard before the loader dialog covers the field.
     */
    private fun performUIUpdateBeforeSubmission() {
        UIUtils.hideKeyboard(positionEditText)
        displayLoaderDialogFragment()
    }

    private fun performUIUpdateBeforeDeletion() {
        ProgressDialogFragment.newInstance()
        displayLoaderDialogFragment()
    }

    /**
     * Reuses a loader dialog already registered under this tag when one exists, otherwise shows a
     * new one; hideLoading searches by the same tag.
     */
    private fun displayLoaderDialogFragment() {
        val fragment = activity?.supportFragmentManager?.findFragmentByTag("com.valnotix.wiw.position.detail.loaderDialogFragment")
        if (fragment is LoaderDialogFragment) {
            val mFragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
            mFragmentTransaction?.show(fragment)?.commit()
        } else {
            val loaderFragment = LoaderDialogFragment.newInstance(null, false)
            activity?.let { loaderFragment.show(it.supportFragmentManager, "com.valnotix.wiw.position.detail.loaderDialogFragment") }
        }
    }

    /**
     * Does nothing when no loader dialog with the tag is found.
     */
    private fun hideLoading() {
        val fragment = activity?.supportFragmentManager?.findFragmentByTag("com.valnotix.wiw.position.detail.loaderDialogFragment")
        if (fragment is LoaderDialogFragment) {
            fragment.dismiss()
        }
    }

    /**
     * Back while editing reverts the name and color to the snapshot taken by editingMode(true) and
     * leaves edit mode; a null snapshot value leaves that field as edited. Every other key, and
     * back outside edit mode, goes to the activity, and the method returns false when there is no
     * activity.
     */
    private fun onKeyDown(keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Discard changes
            if (isEditing) {
                savedName?.let { position?.name = it }
                savedColor?.let { position?.color = it }
                editingMode(false)
                return true
            }
        }
        return activity?.onKeyDown(keyCode, keyEvent) ?: false
    }

    /**
     * On success, position is replaced with the server copy; a failure is shown in a snackbar on
     * this fragment's view.
     */
    private fun queryAPIForPosition(aPositionId: Long) {
        viewDisposables.add(api.getPositionById(aPositionId)
                .compose(schedulerProvider.appScheduler())
                .subscribe({ aPosition ->
                    position = aPosition
                    populateFragmentWithData()
                }, { throwable ->
                    APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, throwable, view)
                }))
    }

    /**
     * Runs after the API load; a returned id of 0 still opens edit mode, then the view is drawn
     * and the listeners are attached.
     */
    private fun populateFragmentWithData() {
        if(isNewlyCreated(position)) {
            editingMode(true)
        }
        fillView()
        initEvents()
    }

    /**
     * Requires a non-null position. On failure the loader is hidden, the error is shown and logged
     * with the id, and the fragment stays open.
     */
    private fun deleteData() {
        performUIUpdateBeforeDeletion()
        api.deletePosition(position!!.id)
                .compose(schedulerProvider.appScheduler())
                .subscribe({ performUIUpdateAfterDeletion() }, {
                    hideLoading()
                    APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, it, view)
                    CrashlyticsLog.e(LOGTAG, "Unable to delete a position with id ${position?.id}", it)
                })
    }

    /**
     * Builds a new Position from the field text and the current color, falling back to
     * R.color.default_shift_color when position has no color; the id is supplied separately by
     * submitData.
     */
    private fun getEditedPosition(): Position {
        val aEditedPosition = Position(positionEditText?.text.toString())
        aEditedPosition.color = position?.color ?: ContextCompat.getColor(requireContext(), R.color.default_shift_color)
        return aEditedPosition
    }

    /**
     * An id of 0 selects create and any other id selects update; both paths share the loader, the
     * snackbar and the error handling.
     */
    private fun submitData() {
        performUIUpdateBeforeSubmission()

        val aPosition = getEditedPosition()

        val isNewlyCreated = isNewlyCreated(position)
        if (!isNewlyCreated) {
            // position already holds the edited name and color from the watcher and the color
            // events, so on success it stays as the local copy.
            api.updatePosition(position!!.id, aPosition)
                    .compose(schedulerProvider.appScheduler())
                    .subscribe({ _ ->
                        position = position
                        performUIUpdateAfterSubmission()
                    }, {
                        hideLoading()
                        APIErrorHelper.defaultHandlingWithSnackbar(this::class.simpleName.toString(), it, view?.rootPositionDetail)
                        CrashlyticsLog.e(LOGTAG, "Unable to create a position for user with id ${currentUser.id}", it)
                    })
        }
        else {
            api.createPosition(aPosition)
                    .compose(schedulerProvider.appScheduler())
                    .subscribe({ aPositionList ->
                        aPosition.id = aPositionList.positions.first().id
                        position = aPosition
                        performUIUpdateAfterSubmission()
                    }, {
                        hideLoading()
                        APIErrorHelper.defaultHandlingWithSnackbar(this::class.simpleName.toString(), it, view?.rootPositionDetail)
                        CrashlyticsLog.e(LOGTAG, "Unable to create a position for user with id ${currentUser.id}", it)
                    })
        }
    }

    /**
     * Only the positive button deletes, while the negative one just closes the dialog; nothing
     * shows when the fragment has no context.
     */
    private fun promptUserForDeleteConfirmation() {
        val dialogClickListener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> deleteData()
                DialogInterface.BUTTON_NEGATIVE -> {
                }
            }
        }

        context?.let {
            AlertDialog.Builder(it).apply {
                setMessage(getString(R.string.position_delete_message))
                setPositiveButton(R.string.dialog_delete, dialogClickListener)
                setNegativeButton(R.string.dialog_cancel, dialogClickListener).show()
            }
        }
    }

    /**
     * Reverses the setDrawerIndicatorEnabled(false) call made in onCreateView.
     */
    override fun onDetach() {
        super.onDetach()

        (activity as PositionsActivity?)!!.setDrawerIndicatorEnabled(true)
    }

    /**
     * For a null position the comparison null == 0L is false, so it counts as not new.
     */
    private fun isNewlyCreated(position: Position?) = position?.id == 0L

    /**
     * With role settings enabled, the account decides whether the user may manage workplace
     * objects; otherwise the user's own canManage flag decides.
     */
    private fun isEditDeleteSaveVisible(): Boolean {
        return if (featureRouter.isRoleSettingsEnabled) account.canManageWorkplaceObjects(currentUser) else currentUser.canManage()
    }

}
