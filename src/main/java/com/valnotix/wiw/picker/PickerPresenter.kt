/*
 * Drives a picker view from a view model: attaching starts a load, results go to whichever view is
 * attached when they arrive, and the selection lives in a field across reattachment.
 */
package com.valnotix.wiw.picker

import android.os.Bundle
import android.os.Parcelable
import com.valnotix.wiw.rx.SchedulerProviderV2
import io.reactivex.functions.BiConsumer

open class PickerPresenter(val scheduler: SchedulerProviderV2,
                            val viewModel: ItemPickerVM,
                            val bundle: PickerDataBundle)
    : ItemPickerPresenter<ItemPickerView> {

    var lastSelectedItems: List<Parcelable>? = null
    var view: ItemPickerView? = null
    var isLoadingItems = false

    override fun attachView(v: ItemPickerView, savedInstanceState: Bundle?) {
        view = v
        // Only a fresh start reads the selection from the bundle; otherwise the value captured by
        // saveState is reused.
        if (savedInstanceState == null) {
            lastSelectedItems = bundle.getLastSelectedItems()
        }
        if (isLoadingItems) {
            view?.showRefreshView()
        }
        loadData(lastSelectedItems)
    }

    override fun saveState(outState: Bundle) {
        lastSelectedItems = view?.getLastSelectedItems()
    }

    override fun detachView() {
        view = null
    }

    override fun loadData(lastSelectedItems : List<Parcelable>?) {
        // A call during a running load is dropped, including refresh requests.
        if (isLoadingItems) {
            return
        } else {
            isLoadingItems = true
        }

        viewModel.buildItemPickerViewData(lastSelectedItems).compose(scheduler.singleScheduler()).subscribe(
                BiConsumer { data, error -> run {
                    isLoadingItems = false

                    error?.message?.let {
                        view?.onError(it)
                    }
                    data?.let { view?.onBindViewData(it) }
                }
                }
        )

    }

    override fun onQueryTextFocusChanged(isFocused: Boolean) {
        if (!isFocused)
            view?.showClosedSearchView()
    }

    override fun onUserRefreshRequest() {
        view?.showRefreshView()
        loadData(lastSelectedItems)
    }

}
