/*
 * Renders a dashboard card counting whole days left until a given DateTime, with a progress ring
 * and number that turn the warning colour below three days. Kotlin runs the init blocks and
 * property initializers in declaration order, so the layout is inflated and the fields injected
 * before the view lookups and the click and feature-flag setup use them. setData stores the
 * clamped count, which the click listener later reports to analytics. Clicking opens the trial
 * status screen through the host activity's result launcher.
 */
package com.valnotix.wiw.trialawareness

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.dashboard.DashboardItem
import com.valnotix.wiw.ui.home.HomeNavigationActivity

import org.joda.time.DateTime
import org.joda.time.Days

import javax.inject.Inject

class TrialAwarenessDashboardItem(context: Context) : DashboardItem<DateTime>(context) {

    /**
     * Inflation must come before the findViewById initializers below, and injection before the
     * second init block, because that block reads featureRouter and the listener reads
     * analyticsDispatcher.
     */
    init {
        inflate(context, R.layout.dash_item_trial_awareness, this)
        Injector.getUserComponent().inject(this)
    }

    private val progressBar: CircularProgressIndicator = findViewById(R.id.progressBar)
    private val daysLeftProgress: TextView = findViewById(R.id.daysLeftProgress)
    private val progressLabel: TextView = findViewById(R.id.progressLabel)
    private val root: View =  findViewById(R.id.trialAwarenessDashItemRoot)
    /**
     * Stays 0 until setData runs, so a click before then reports zero days.
     */
    private var daysLeft : Int = 0

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    @Inject
    lateinit var featureRouter: FeatureRouter

    init {
        root.setOnClickListener {

            // The status screen opens only when the host is a HomeNavigationActivity; with any
            // other context nothing is launched, but both analytics events are still sent.
            val activity = context as? HomeNavigationActivity
            activity?.trialResultLauncher?.launch(Intent(context, TrialAwarenessStatusActivity::class.java))

            analyticsDispatcher.trackViewTimeLeftOnTrial(daysLeft, context as AppCompatActivity)
            analyticsDispatcher.trackDashboardTrialBannerSelect()
        }

        if (featureRouter.isWebLinksEnabled()) {
            findViewById<TextView>(R.id.upgradeLabel).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.upgradeIcon).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.upgradeLabel).visibility = View.GONE
            findViewById<ImageView>(R.id.upgradeIcon).visibility = View.GONE
        }
    }

    override fun setData(data: DateTime) {
        val now = DateTime.now()
        // daysBetween counts whole days only, so an expiry 2.5 days ahead gives 2. A past expiry
        // gives a negative count, which is clamped to 0 below.
        daysLeft = Days.daysBetween(now, data).days
        if (daysLeft < 0)
            daysLeft = 0
        progressBar.isIndeterminate = false
        progressBar.progress = daysLeft
        daysLeftProgress.text = daysLeft.toString()
        // For example, 2 days left turns both texts the warning colour. At 3 or more days this
        // branch does not set any text colour.
        if (daysLeft < 3) {
            val color = ContextCompat.getColor(context, R.color.warning)
            daysLeftProgress.setTextColor(color)
            progressLabel.setTextColor(color)
        }
        // Uses the same threshold of 3 as the text colour, so the ring and the texts change colour
        // together.
        progressBar.setIndicatorColor(ContextCompat.getColor(context, getProgressColor(daysLeft)))
    }

    @ColorRes
    private fun getProgressColor(daysLeft : Int) : Int {
        val colorBg : Int = if (daysLeft >= 3) {
            R.color.status_green
        } else{
            R.color.warning
        }
        return colorBg
    }

}
