/*
 * Shows a bottom sheet listing one palette of colors, chosen by ColorList, and dismisses itself
 * shortly after a row is tapped. The palette kind lives in the fragment arguments. The selected
 * row index lives in currentlySelectedColorPosition, is kept across recreation through the saved
 * state, and seeds the adapter when onResume first builds it. A selection travels from the adapter
 * to the fragment over RxBus2 as a ColorPickedEvent. The adapter sends it on a tap, and the
 * fragment's subscription, live from onResume to onPause, records the position and dismisses after
 * 300 ms. Calling setSelectedColor or setSelectedColorPosition before the sheet is shown
 * preselects a row.
 */
package com.valnotix.wiw.picker.colorpicker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.DialogColorPickerBinding
import com.valnotix.wiw.util.UIUtils
import io.reactivex.disposables.CompositeDisposable

/**
 * Bundle key for the selected row index in the saved instance state.
 */
var ARG_CURRENT_POSITION = "arg_current_position"
private const val ARG_COLOR_LIST = "arg_color_list"

class ColorPickerBottomDialogFragment(colorList: ColorList = ColorList.SHIFT) : BottomSheetDialogFragment() {

    init {
        // Kept in the arguments, which the system gives back when it recreates the fragment
        // through the no-argument constructor.
        arguments = Bundle().apply { putString(ARG_COLOR_LIST, colorList.name) }
    }

    /**
     * Read from the arguments on every access, so it stays correct after recreation. It throws if
     * the name stored in init is absent.
     */
    private val colorList: ColorList
        get() = ColorList.valueOf(requireArguments().getString(ARG_COLOR_LIST)!!)

    private var myContext: Context? = context
    private var currentlySelectedColorPosition: Int = 0
    private lateinit var binding: DialogColorPickerBinding
    private var colorAdapter: ColorPickerDialogAdapter? = null
    val disposables = CompositeDisposable()

    /**
     * The adapter posts this on a row tap. color is the resolved color int, not a resource id, and
     * selectedPosition is the row index.
     */
    data class ColorPickedEvent(val color: Int, val selectedPosition: Int)

    /**
     * Resolves each palette entry's color resource with the given context and selects the first
     * entry equal to color. If nothing matches, indexOfFirst gives -1 and the current selection is
     * left unchanged.
     */
    fun setSelectedColor(color: Int, context: Context) {
        val index = getColors().indexOfFirst { item ->
            ContextCompat.getColor(context, item.first) == color
        }
        if (index >= 0) {
            setSelectedColorPosition(index)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogColorPickerBinding.inflate(inflater, container, false)
        // Only a recreated fragment has this key, so on a first show a position set beforehand
        // through setSelectedColorPosition is kept.
        if (savedInstanceState?.containsKey(ARG_CURRENT_POSITION) == true) {
            currentlySelectedColorPosition = savedInstanceState.getInt(ARG_CURRENT_POSITION)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvColorPickerDialog.layoutManager = LinearLayoutManager(context)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        myContext = activity
    }

    override fun onResume() {
        super.onResume()
        initColorAdapter()
    }

    override fun onPause() {
        super.onPause()
        // initColorAdapter subscribes again on the next resume.
        disposables.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written last so a recreated instance restores the most recent selection in onCreateView.
        outState.putInt(ARG_CURRENT_POSITION, currentlySelectedColorPosition)
    }

    /**
     * Before the adapter exists this only stores the value, which seeds the adapter in
     * initColorAdapter. Afterwards the check moves from the adapter's old row to the new one.
     */
    fun setSelectedColorPosition(position: Int) {
        currentlySelectedColorPosition = position
        colorAdapter?.let {
            val previousPosition = it.currentlySelectedPosition
            it.currentlySelectedPosition = position
            it.notifyItemChanged(previousPosition)
            it.notifyItemChanged(position)
        }
    }

    /**
     * Maps ColorList to the same UIUtils lists as the adapter's loadColors, so an index found here
     * matches an adapter row.
     */
    private fun getColors(): List<Pair<Int, Int>> {
        return when (colorList) {
            ColorList.ANNOTATION -> UIUtils.getAnnotationColors()
            ColorList.SHIFT -> UIUtils.getShiftColors()
        }
    }

    /**
     * The adapter is built only once per fragment instance. Later resumes reuse it with its
     * selection intact.
     */
    private fun initColorAdapter() {
        if (colorAdapter == null) {
            colorAdapter =
                ColorPickerDialogAdapter(currentlySelectedColorPosition, colorList)
        }

        // The adapter is reattached on every resume because onCreateView inflates a new binding
        // whenever the view is recreated.
        binding.rvColorPickerDialog.adapter = colorAdapter

        // Keeps only color-picked events from the shared bus, whatever else is sent on it.
        val observable = RxBus2.toObservable()
            .filter { it is ColorPickedEvent }
            .map { it as ColorPickedEvent }

        disposables.add(observable.subscribe {
            currentlySelectedColorPosition = it.selectedPosition
            // The 300 ms delay leaves the moved check mark on screen briefly before the sheet
            // closes. view?. skips dismissal if the view is already gone.
            view?.postDelayed({
                dismiss()
            }, 300L)
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops any subscription still held if the fragment is destroyed without a matching
        // onPause.
        disposables.clear()
    }
}
