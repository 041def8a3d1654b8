/*
 * Screen that shows the average-hours fragment under a toolbar titled "My Hours". onCreate
 * inflates the layout, injects dependencies through the user component extended with
 * AverageHoursModule, and sets up the toolbar. It then logs the screen and target extras and
 * places the fragment. MyHoursIntent builds the Intent that launches this activity and carries
 * those two extras under its keys.
 */
package com.valnotix.wiw.myhours.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.chat.WorkChatPreferences
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.myhours.AverageHoursModule
import com.valnotix.wiw.ui.BaseAppCompatActivity
import javax.inject.Inject
import kotlin.jvm.JvmField

class MyHoursActivity : BaseAppCompatActivity() {

    lateinit var toolbar: Toolbar
    @Inject lateinit var logger: (String, String) -> Unit
    @Inject lateinit var workchatPreferences: WorkChatPreferences
    @Inject lateinit var featureRouter: FeatureRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_hours)
        // Injection must finish before logger is used below, or the lateinit properties throw when
        // accessed.
        Injector.getUserComponent().plus(AverageHoursModule(this)).inject(this)
        toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = getString(R.string.my_hours)
        setSupportActionBar(toolbar)

        // Missing screen or target extras are logged as empty strings.
        logger(intent.getStringExtra(MyHoursIntent.SCREEN_KEY) ?: "",
                intent.getStringExtra(MyHoursIntent.TARGET_KEY) ?: "")

        showFragment(AverageHoursFragment.newInstance())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home button closes the activity instead of delegating to the
            // superclass.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showFragment(fragment: Fragment) {
        // Replaces whatever is in frame_content. This runs on every onCreate, including after
        // recreation.
        supportFragmentManager.beginTransaction()
                .replace(R.id.frame_content, fragment)
                .commit()
    }

    class MyHoursIntent(val context: Context,
                        val screen: String? = null,
                        val target: String? = null) {

        companion object {
            @JvmField val SCREEN_KEY = "com.valnotix.wiw.MyHoursActivity.key.screen"
            @JvmField val TARGET_KEY = "com.valnotix.wiw.MyHoursActivity.key.target"
        }

        /**
         * Created once per builder, so extras() calls and build() all change this one Intent.
         */
        private var intent: Intent = Intent(context, MyHoursActivity::class.java)

        /**
         * Merges the bundle into the held Intent and returns the builder for chaining.
         */
        fun extras(extras: Bundle) : MyHoursIntent {
            intent.putExtras(extras)
            return this
        }

        fun build(): Intent {
            // This is the same Intent object, not a copy. Calling build twice returns the same
            // instance, with screen and target put again.
            val intentCopy = intent
            if (screen != null) {
                intentCopy.putExtra(SCREEN_KEY, screen)
            }
            if (target != null) {
                intentCopy.putExtra(TARGET_KEY, target)
            }
            return intentCopy
        }
    }
}
