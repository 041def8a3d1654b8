/*
 * Declares a dashboard item subtype that must supply a drawable to display.
 */
package com.valnotix.wiw.ui.dashboard

import android.content.Context
import android.graphics.drawable.Drawable

abstract class DrawableDashboardItem<T>(context: Context) : DashboardItem<T>(context) {
    abstract fun getDrawable(): Drawable
}
