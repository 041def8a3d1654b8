/*
 * Shows a bottom sheet where the user picks items of one ItemType and hands the chosen ids back to
 * the caller as a fragment result. FragmentBuilder writes the item type, title, query and
 * preselections into the arguments and can register the result listener. onCreate reads the item
 * type and injects the presenter; onViewCreated subscribes to selection events on RxBus2 and then
 * attaches the presenter. From then on the presenter drives the sheet through render, which passes
 * each ItemPickerViewState to a handler that shows loading, builds the list, reports an error or
 * posts the result and dismisses.
 */
package com.valnotix.wiw.itempicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.BottomSheetItemPickerBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.ui.setIsPresent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ItemPickerBottomSheetFragment : BottomSheetDialogFragment(), ItemPickerView {


    /**
     * Set by inject in onCreate and first read in onViewCreated, so injection must have run before
     * the view is created.
     */
    @Inject
    lateinit var presenter: ItemPickerPresenter

    private lateinit var binding: BottomSheetItemPickerBinding
    /**
     * Null until the first DataState, then kept for the life of this fragment instance.
     */
    private var adapter: ItemPickerAdapter? = null

    private var searchItem: MenuItem? = null
    private var searchView: SearchView? = null
    private var searchDisposable: Disposable? = null

    /**
     * Holds the bus subscription made in registerListeners, which lasts from view creation to
     * onDestroyView.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val itemType = arguments?.getItemType()

        // The item type check and the injection run only when the host is a BaseAppCompatActivity.
        // That activity is also passed to the module as the ConfigurationRetainer it reads a saved
        // presenter from.
        val activity = requireActivity() as? BaseAppCompatActivity
        activity?.let { safeBaseActivity ->
            if (itemType == null) {
                throw RuntimeException("ItemType must be provided")
            } else {
                Injector.userComponent.plus(ItemPickerModule(safeBaseActivity, itemType)).inject(this)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetItemPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerListeners()
        // Selection events are subscribed before the presenter attaches. attachView gets the saved
        // state after recreation and the original arguments on first creation.
        presenter.attachView(this, savedInstanceState ?: arguments)
    }

    override fun render(state: ItemPickerViewState) {
        when (state) {
            is ItemPickerViewState.DataState -> renderData(state)
            is ItemPickerViewState.ApiErrorState -> renderError(state.throwable)
            is ItemPickerViewState.LoadingState -> renderLoading(state)
            is ItemPickerViewState.ConfirmSelectionsState -> renderConfirmSelections(state)
            is ItemPickerViewState.SearchViewState.CloseSearchViewState -> {
                // The empty query is set with submit false, so search closes without sending a new
                // query.
                searchItem?.collapseActionView()
                searchView?.setQuery("", false)
            }
            is ItemPickerViewState.SelectionViewState -> activity?.invalidateOptionsMenu()
        }
    }

    private fun renderData(state: ItemPickerViewState.DataState) {
        hideLoading()
        setupAdapter(state)
        setupRecycler()

        // getInt returns 0 when no TITLE was stored, and takeIf turns that into null, which hides
        // the title view. A call to title with a string resource id shows that string instead.
        val titleResId = arguments?.getInt(ItemPickerKeys.TITLE)?.takeIf { it != 0 }
        with(binding.title) {
            setIsPresent(titleResId != null)

            if (titleResId != null) {
                text = getString(titleResId)
            }
        }
    }

    private fun renderLoading(state: ItemPickerViewState.LoadingState) {
        when (state) {
            is ItemPickerViewState.LoadingState.InitialLoadingState -> renderInitialLoading()
            else -> {}
        }
    }

    private fun renderError(error: Throwable) {
        APIErrorHelper.defaultHandlingWithSnackbar(
            ItemPickerKeys.PREFIX,
            error,
            binding.rootItemPicker
        )
    }

    private fun renderConfirmSelections(state: ItemPickerViewState.ConfirmSelectionsState) {

        try {
            // The ids are copied into an ArrayList because the Bundle only stores that list type.
            // They go under REQUEST_KEY to a listener such as the one FragmentBuilder.onResult
            // registers.
            setFragmentResult(
                REQUEST_KEY,
                Bundle().apply {
                    putStringArrayList(RESULT_KEY, ArrayList(state.selectedItems))
                }
            )
        } catch (ex: Exception) {
            ex.message
        }

        // The sheet is dismissed even if posting the result threw.
        dismiss()
    }

    private fun renderInitialLoading() {
        binding.lottieLoading.animate().scaleX(1f).scaleY(1f).setDuration(200).setStartDelay(100).start()
    }

    private fun hideLoading() {
        hideLottieLoading()

        (childFragmentManager.findFragmentByTag("detail_dialog") as? LoaderDialogFragment)?.dismiss()
    }

    private fun hideLottieLoading(revealContent: Boolean = true) {
        // Runs only while the recycler is INVISIBLE, so the shrink-and-reveal happens once. After
        // the recycler becomes VISIBLE, later DataStates skip it.
        if (binding.recycler.visibility == View.INVISIBLE) {
            binding.lottieLoading.animate()
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(200)
                .withEndAction {
                    binding.lottieLoading.visibility = View.GONE

                    if (revealContent) {
                        binding.recycler.visibility = View.VISIBLE
                    }
                }
                .start()
        }
    }

    private fun setupAdapter(state: ItemPickerViewState.DataState) {
        // Later DataStates keep the first adapter and the items it was built with.
        if (adapter == null) {
            val delegatesManager = AdapterDelegatesManager<List<ItemPickerVM>>()
            state.items.forEach {
                // Passing true lets a repeated viewType replace the earlier delegate instead of
                // failing, so many items of one type leave one delegate.
                delegatesManager.addDelegate(it.viewType, true, it.getDelegate())
            }
            adapter = ItemPickerAdapter(state.items, delegatesManager, binding.recycler, state.allowMultiSelect)
        }
    }

    private fun setupRecycler() {
        binding.recycler.adapter = adapter
        // A new LinearLayoutManager is set on every DataState, next to the same adapter.
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun registerListeners() {

        // Every bus event arrives here, and only SelectionChangedEvent is passed on to the
        // presenter.
        val disposable = RxBus2.toObservable().subscribe {
            if (it is SelectionChangedEvent) {
                presenter.onSelectionChanged(it)
            }
        }

        disposables.add(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the subscription but leaves the composite usable, so registerListeners
        // can add a new one when the view is recreated.
        disposables.clear()
    }

    /**
     * Collects picker arguments through chained calls, each returning the builder. init always
     * stores the item type and the IS_FRAGMENT flag, which meets onCreate's need for an item type.
     */
    class FragmentBuilder(
        itemType: ItemType,
        private val fragmentManager: FragmentManager,
        screen: String? = null,
        target: String? = null
    ) : com.valnotix.wiw.util.FragmentBuilder<ItemPickerBottomSheetFragment>(
        ItemPickerBottomSheetFragment::class,
        ItemPickerKeys.PREFIX,
        screen,
        target
    ) {
        init {
            put(ItemPickerKeys.ITEM_TYPE to itemType)
            put(ItemPickerKeys.IS_FRAGMENT to true)
        }

        fun title(@StringRes titleRes: Int) = apply {
            put(ItemPickerKeys.TITLE to titleRes)
        }

        fun withQuery(query: ItemPickerQueryVM?) = apply {
            if (query != null) put(ItemPickerKeys.QUERY to query)
        }

        fun withPreselectedItems(selectedIds: List<String>) = apply {
            put(ItemPickerKeys.PRESELECTED_ITEMS to ArrayList(selectedIds))
        }

        fun withSpecialCaseItem(specialCaseItem: SpecialCaseItem) = apply {
            put(ItemPickerKeys.SPECIAL_CASE to specialCaseItem)
        }

        fun withSecondSpecialCaseItem(specialCaseItem: SpecialCaseItem) = apply {
            put(ItemPickerKeys.SPECIAL_CASE_SECONDARY to specialCaseItem)
        }

        fun onResult(lifecycleOwner: LifecycleOwner, callback: (List<String>) -> Unit) = apply {
            // The listener is bound to lifecycleOwner. A result bundle without RESULT_KEY yields
            // an empty list.
            fragmentManager.setFragmentResultListener(REQUEST_KEY, lifecycleOwner) { _, bundle ->
                val result = bundle.getStringArrayList(RESULT_KEY) ?: emptyList()
                callback.invoke(result)
            }
        }
    }

    companion object {
        /**
         * Used both by setFragmentResult in renderConfirmSelections and by the listener in
         * onResult, so the two sides must agree on them.
         */
        const val REQUEST_KEY = "item_picker_result"
        const val RESULT_KEY = "selected_items"
    }
}

/**
 * A missing entry makes the non-null cast throw instead of returning null. onCreate therefore sees
 * a null item type only when the arguments Bundle itself is absent.
 */
internal fun Bundle.getItemType(): ItemType {
    return getSerializable(ItemPickerKeys.ITEM_TYPE) as ItemType
}
