/*
 * Shows a selectable list of positions with a field for adding a new one, and returns the chosen
 * positions to the launching screen. onViewCreated injects the fields from a module built on the
 * fragment's arguments and wires the toolbar, list and input to handlers. It then attaches the
 * presenter, which sends SelectPositionViewState objects back through render. Adding a position
 * hands the typed text to the presenter, while saving reads the selection straight from the picker
 * adapter and ends the activity with it. The presenter's state is written out in
 * onSaveInstanceState and handed back on attach.
 */
package com.valnotix.wiw.onboarding.positions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.MixpanelDispatcher
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentSelectPositionBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.picker.ItemPickerAdapter
import com.valnotix.wiw.util.UIUtils
import javax.inject.Inject
import rx.functions.Action0

class SelectPositionFragment : Fragment(), SelectPositionView {

    @Inject lateinit var toolbarTitle: String
    @Inject lateinit var logCancelAction: Action0
    @Inject lateinit var logSaveAction: Action0
    @Inject lateinit var adminHint: String
    @Inject lateinit var positionsAdapter: ItemPickerAdapter
    @Inject lateinit var mixpanelDispatcher: MixpanelDispatcher
    /**
     * Nullable, so each call to it goes through ?. and is skipped if it was left null.
     */
    @Inject @JvmField var presenter: SelectPositionPresenter? = null

    private lateinit var binding: FragmentSelectPositionBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedState: Bundle?): View? {
        binding = FragmentSelectPositionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        setHasOptionsMenu(true)

        // The @Inject fields are unset until this line, so all the setup that reads them must come
        // after it.
        Injector.getUserComponent().plus(SelectPositionModule(arguments)).inject(this)

        binding.run {
            toolbar.apply {
                title = toolbarTitle
                // Closing here sets no result, so the caller receives the activity's default
                // cancelled result.
                setNavigationOnClickListener {
                    logCancelAction.call()
                    activity?.finish()
                }
                inflateMenu(R.menu.menu_select_position)
                menu.findItem(R.id.menu_save_selection).setOnMenuItemClickListener {
                    logSaveAction.call()
                    saveSelectedItems()
                    true
                }
            }

            textviewMessage.text = adminHint
            recyclerviewPositions.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = positionsAdapter
            }

            refreshLayoutSelectPosition.apply {
                // Pull-to-refresh is off; the layout serves only as a progress spinner that render
                // turns on and off.
                isEnabled = false
                setColorSchemeResources(R.color.wiw_green)
                setOnRefreshListener {
                    binding.refreshLayoutSelectPosition.isRefreshing = true
                }
            }

            addPosition.setOnClickListener { addPosition() }
            edittextPositions.addTextChangedListener(object: TextWatcher {
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                   onTextChanged()
                }

                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }
            })
        }

        // Attached last, so any state the presenter renders at once finds the bindings and adapter
        // in place; savedState is passed so it can pick up what saveState stored.
        presenter?.attachView(this, savedState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter ends its bus subscription; the next view injects a new one.
        binding.recyclerviewPositions.adapter = null
        presenter?.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.saveState(outState)
    }

    override fun render(state: SelectPositionViewState) {
        // Only the first matching branch runs, in this priority order: a state carrying both
        // showPositions and addedPosition only rebinds the list, and a state with no field set
        // just stops the spinner.
        when {
            state.showTextInputError != null -> showTextInputError(state.showTextInputError!!)
            state.showPositions != null -> bindPositions(state.showPositions!!)
            state.showSelectedPositions != null -> selectCurrentPositions(state.showSelectedPositions!!)
            state.addedPosition != null -> selectPosition(state.addedPosition!!)
            state.isLoadingPositions -> binding.refreshLayoutSelectPosition.isRefreshing = true
            state.isAddingPosition -> showSavingPosition()
            state.showError != null -> showError(state.showError!!)
            else -> showReadyToSavePosition()
        }
    }

    private fun showReadyToSavePosition() {
        binding.refreshLayoutSelectPosition.isRefreshing = false
    }

    private fun showTextInputError(message: Int) {
        binding.textinputPositions.error = activity?.getString(message)
        binding.textinputPositions.isErrorEnabled = true
    }

    /**
     * A null message shows no snackbar, but the spinner is still stopped.
     */
    private fun showError(error: String?) {
        error?.let {
            UIUtils.showSnackbar(binding.rootSelectPosition, it, 0)
        }
        showReadyToSavePosition()
    }

    /**
     * Shown while a new position is being saved: the keyboard is hidden, the typed name cleared
     * and the spinner started.
     */
    private fun showSavingPosition() {
        UIUtils.hideKeyboard(binding.rootSelectPosition)
        binding.edittextPositions.text?.clear()
        binding.refreshLayoutSelectPosition.isRefreshing = true
    }

    private fun addPosition() {
        // The text is passed exactly as typed; the analytics event is sent on every tap, whatever
        // the save's outcome.
        presenter?.savePosition(binding.edittextPositions.text.toString())
        mixpanelDispatcher.trackCreatePositions(requireActivity() as AppCompatActivity)
    }

    /**
     * Any edit hides an input error that is showing.
     */
    private fun onTextChanged() {
        binding.textinputPositions.isErrorEnabled = false
    }

    /**
     * Replaces the adapter's whole data set and redraws it, then stops the spinner started by the
     * loading state.
     */
    private fun bindPositions(positions: List<PositionVM>) {
        positionsAdapter.setData(positions)
        positionsAdapter.notifyDataSetChanged()
        binding.refreshLayoutSelectPosition.isRefreshing = false
    }

    fun selectPosition(position: PositionVM) {
        positionsAdapter.selectItem(position)
    }

    fun selectCurrentPositions(positions: List<PositionVM>) {
        positionsAdapter.selectItems(positions)
    }

    private fun saveSelectedItems() {
        // With nothing selected the tap does nothing: no result is set and the activity stays
        // open.
        val selectedPositions : ArrayList<Parcelable> = positionsAdapter.getSelectedItems()
        if (selectedPositions.size > 0) {
            val intent = Intent()
            intent.putParcelableArrayListExtra(SelectPositionActivity.RESULT_ITEMS, selectedPositions)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    /**
     * Called by the host activity on back press; it only logs the cancel, as the activity's own
     * back handling does the closing.
     */
    fun onBackPressed() {
        logCancelAction.call()
    }
}
