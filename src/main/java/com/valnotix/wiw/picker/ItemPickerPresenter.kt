/*
 * Presenter contract for a picker screen: view attach and detach, state saving, item loading,
 * search-focus and refresh handling.
 */
package com.valnotix.wiw.picker

import android.os.Bundle
import android.os.Parcelable

interface ItemPickerPresenter<V> {

    fun attachView(v: V, savedInstanceState: Bundle?)
    fun saveState(outState: Bundle)
    fun detachView()
    fun loadData(lastSelectedItems: List<Parcelable>?)
    fun onQueryTextFocusChanged(isFocused: Boolean)
    fun onUserRefreshRequest()

}
