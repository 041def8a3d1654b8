/*
 * Holds the picker's adapters with tab titles, tab visibility and empty-state text. The defaults
 * are a single empty title, hidden tabs and a generic empty message.
 */
package com.valnotix.wiw.picker

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.StringRes
import com.valnotix.wiw.R
import com.valnotix.wiw.util.OpenForTesting

@OpenForTesting
data class ViewData(
    val adapters: List<ItemPickerAdapter>,
    val tabTitles: List<String> = arrayListOf(""),
    val tabVisibility: Int = View.GONE,
    @SuppressLint("ResourceType") @StringRes val emptyStateText: Int = R.string.empty_no_items
)
