/*
 * A dashboard card that inflates the category layout into itself and shows a fixed title; it takes
 * no data.
 */
package com.valnotix.wiw.ui.dashboard.cards

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.valnotix.wiw.R
import com.valnotix.wiw.ui.dashboard.DashboardItem

class CategoryDashItem : DashboardItem<Any?> {
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, title: String? = null) : super(context) {
        inflate(context, R.layout.dash_item_category, this)
        // A null title falls back to the localized today string.
        findViewById<TextView>(R.id.title).text = title ?: context.getString(R.string.today)
    }

    override fun setData(data: Any?) = Unit
}
