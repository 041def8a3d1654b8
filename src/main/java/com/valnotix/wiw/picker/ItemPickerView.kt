/*
 * Callbacks a picker screen exposes for data, errors, refresh and search state.
 */
package com.valnotix.wiw.picker

import android.os.Parcelable

interface ItemPickerView {
    fun onBindViewData(viewData: ViewData)
    fun onError(error: String)
    fun showRefreshView()
    fun showClosedSearchView()
    fun getLastSelectedItems(): List<Parcelable>
}
