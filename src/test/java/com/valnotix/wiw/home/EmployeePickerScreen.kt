/*
 * Drives the employee picker as a finger would: it finds the RecyclerView of the pager's current
 * page, waits until it holds more than one item, scrolls down one list height at a time until the
 * name is among the list's texts, then clicks that text's nearest clickable ancestor.
 */
package com.valnotix.wiw.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.valnotix.wiw.AppJourney.waitFor
import com.valnotix.wiw.R
import com.valnotix.wiw.employee.picker.EmployeePickerActivity
import com.valnotix.wiw.login.LoginScreens
import com.valnotix.wiw.login.LoginScreens.shownTexts

/** Test helper: the employee picker (EmployeePickerActivity) driven as a user does. */
object EmployeePickerScreen {

    /** Waits for the shown tab's list of employees, scrolls it until [name]'s row shows, and taps that row. */
    fun EmployeePickerActivity.tapEmployee(name: String) {
        val pager = findViewById<ViewPager>(R.id.pager)
        // A lambda, not a value, so each call looks up the current page's fragment view again,
        // since that view may not exist yet.
        val list = { (pager.adapter as FragmentPagerAdapter).getItem(pager.currentItem).view?.findViewById<RecyclerView>(R.id.recycler) }
        waitFor { list()?.isShown == true && (list()!!.adapter?.itemCount ?: 0) > 1 }
        val rows = list()!!
        while (name !in LoginScreens.texts(rows)) {
            // Stops with the texts on screen once the list cannot scroll further, so a missing
            // name fails instead of looping forever.
            check(rows.canScrollVertically(1)) { "$name not in the picker, which shows ${shownTexts()}" }
            rows.scrollBy(0, rows.height)
        }
        var row: View = rows.allViews().first { it is TextView && it.isShown && it.text.toString() == name }
        while (!row.isClickable) row = row.parent as View
        row.performClick()
    }

    private fun View.allViews(): Sequence<View> =
        if (this is ViewGroup) sequenceOf(this) + (0 until childCount).asSequence().flatMap { getChildAt(it).allViews() } else sequenceOf(this)
}
