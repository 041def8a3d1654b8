/*
 * Settings view that lists, as checkboxes bound to FeatureFlags, each Flag whose name does not
 * start with LD_. It inflates its layout and gets FeatureFlags injected from the user component.
 * It then builds one checkbox per flag, and toggling a checkbox writes that flag and marks the
 * hosting Activity's result as OK.
 */
package com.valnotix.wiw.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout

import com.valnotix.wiw.FeatureFlags
import com.valnotix.wiw.Flag
import com.valnotix.wiw.R
import com.valnotix.wiw.di.Injector

import javax.inject.Inject

class LocalFlagView : LinearLayout {

    @Inject
    lateinit var featureFlags: FeatureFlags

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_local_flags, this, true)
        // Injection must come before initFlags, which reads featureFlags for each checkbox's
        // initial state.
        Injector
            .getUserComponent()
            .inject(this)
        initFlags()
    }

    private fun initFlags() {
        val localFlags = Flag.values()
            .toList()
            .filter { !it.name.startsWith("LD_") }

        val flagContainer = findViewById<LinearLayout>(R.id.flag_container)

        localFlags.forEach { flag ->
            val checkBox = CheckBox(context)
            // Falls back to the enum constant name when there is no pretty name.
            checkBox.text = flag.getPrettyName() ?: flag.name
            checkBox.isChecked = featureFlags.get(flag)
            // The view's context must be an Activity for the cast below; every toggle writes the
            // flag immediately.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                featureFlags[flag] = isChecked
                (context as Activity).setResult(Activity.RESULT_OK)
            }

            flagContainer.addView(checkBox)
        }
    }
}
