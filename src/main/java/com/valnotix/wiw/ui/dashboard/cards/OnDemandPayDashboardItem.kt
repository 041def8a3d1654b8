/*
 * Shows the on-demand pay wages on a dashboard card and routes taps to the disclaimer or promotion
 * screen. setData takes the OnDemandPayVM from either dashboard model and passes it to setValue.
 * setValue picks one of three branches from the item's enabled and signUpSubmitted flags: show the
 * wages and link to the disclaimer, link to the promotion only, or show the empty label and link
 * to the promotion. The click listener is replaced on each setValue call, so the last view model
 * passed in decides where a tap goes.
 */
package com.valnotix.wiw.ui.dashboard.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.valnotix.wiw.R
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.ondemandpay.ClairLogger
import com.valnotix.wiw.ondemandpay.EntryPoint
import com.valnotix.wiw.ondemandpay.OnDemandPayDisclaimerActivity
import com.valnotix.wiw.ondemandpay.OnDemandPayPromotionActivity
import com.valnotix.wiw.ondemandpay.OnDemandPayVM
import com.valnotix.wiw.ui.dashboard.model.AttendanceDashboardModel
import com.valnotix.wiw.ui.dashboard.model.CombinedDashboardModel

import java.math.RoundingMode
import java.text.NumberFormat

import timber.log.Timber

class OnDemandPayDashboardItem(context: Context, attributeSet: AttributeSet?) : com.valnotix.wiw.ui.dashboard.OnDemandPayDashboardItem<Any?>(context, attributeSet) {
    init {
        inflate(context, R.layout.dash_item_wage_access, this)
    }

    /**
     * The format uses the device's default locale, so the symbol and separators follow the phone's
     * settings.
     */
    private val currencyFormat = NumberFormat.getCurrencyInstance().apply {
        // Fractions of a cent round toward zero, so wages of 12.349 show as $12.34 in a US
        // locale.
        roundingMode = RoundingMode.DOWN
    }

    override fun setData(data: Any?) {
        Timber.v("data $data")
        // Both dashboard models carry an OnDemandPayVM. Any other value, including null, only
        // swaps the value for the empty label and leaves the click listener unchanged.
        when (data) {
            is CombinedDashboardModel -> setValue(data.onDemandPayVM)
            is AttendanceDashboardModel -> setValue(data.onDemandPayVM)
            else -> {
                findViewById<View>(R.id.ewa_value).visibility = View.GONE
                findViewById<View>(R.id.value_label).visibility = View.GONE
                findViewById<View>(R.id.empty_label).visibility = View.VISIBLE
            }
        }
    }

    override fun setValue(vm: OnDemandPayVM) {
        val onDemandPayItem = vm.onDemandPayItem
        // A null item, or an enabled flag that is null or false, counts as disabled and goes to
        // the last branch.
        if (onDemandPayItem?.enabled == true) {
            // A null signUpSubmitted counts as not signed up.
            if (onDemandPayItem.signUpSubmitted == true) {
                findViewById<TextView>(R.id.ewa_value).apply {
                    visibility = View.VISIBLE
                    text = currencyFormat.format(onDemandPayItem.wages)
                }
                findViewById<View>(R.id.value_label).visibility = View.VISIBLE
                findViewById<View>(R.id.empty_label).visibility = View.GONE

                val builder = OnDemandPayDisclaimerActivity.IntentBuilder(context)
                val appComponent =
                    if (vm.origin == EntryPoint.DASHBOARD) {
                        AppComponent.Dashboard
                    } else {
                        AppComponent.MyHours
                    }

                val screen: ClairLogger.Screen =
                    if (vm.origin == EntryPoint.DASHBOARD) {
                        ClairLogger.Screen.dashboard
                    } else {
                        ClairLogger.Screen.myHours
                    }

                // This is the default target, and it becomes the action target only when the item
                // needs attention.
                var target: ClairLogger.Target = ClairLogger.Target.clairTotal

                if (appComponent == AppComponent.Dashboard) {
                    builder.fromDashboard()
                } else {
                    builder.fromMyHours()
                }

                // Needing attention marks the disclaimer intent, switches the logging target and
                // shows the alert icon.
                if (onDemandPayItem.needsAttention == true) {
                    builder.withRequiresAttention()
                    target = ClairLogger.Target.clairAction
                    findViewById<View>(R.id.alert_icon).visibility = View.VISIBLE
                }
                // Screen and target are set on the same builder at tap time, so each tap sets them
                // again before building a new intent.
                findViewById<View>(R.id.constraintLayout).setOnClickListener {
                    builder.withScreen(screen)
                    builder.withTarget(target)
                    val intent = builder.build()
                    context.startActivity(intent)
                }
            } else {
                // When enabled but not signed up, only the click is changed, and the value and
                // label visibility stay as they were.
                findViewById<View>(R.id.constraintLayout).setOnClickListener {
                    val intent = OnDemandPayPromotionActivity.IntentBuilder(context)
                        .withOrigin(vm.origin)
                        .withTarget(ClairLogger.Target.clairPromo)
                        .build()
                    context.startActivity(intent)
                }
            }
        } else {
            // For a disabled or missing item, the value is hidden, the empty label is shown, and
            // taps go to the promotion screen tagged with the card's origin.
            findViewById<View>(R.id.ewa_value).visibility = View.GONE
            findViewById<View>(R.id.value_label).visibility = View.GONE
            findViewById<View>(R.id.empty_label).visibility = View.VISIBLE
            findViewById<View>(R.id.constraintLayout).setOnClickListener {
                val intent = OnDemandPayPromotionActivity.IntentBuilder(context)
                    .withOrigin(vm.origin)
                    .withTarget(ClairLogger.Target.clairPromo)
                    .build()
                context.startActivity(intent)
            }
        }
    }
}
