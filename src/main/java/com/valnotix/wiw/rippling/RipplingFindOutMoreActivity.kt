/*
 * Shows a screen about the move to Rippling and fills its text with a deadline date taken from the
 * launching Intent. It also lets the user open an embedded Rippling screen. Callers build the
 * launch Intent with IntentBuilder, which stores the deadline as epoch milliseconds and a status
 * string under the companion's extra keys. onCreate inflates the layout, injects dependencies,
 * then sets up the toolbar, the text and the buttons in that order. Both open buttons log an
 * analytics event and start RipplingReactActivity in sandbox mode with the same status.
 */
package com.valnotix.wiw.rippling

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.RipplingMigrationValues
import com.valnotix.wiw.databinding.ActivityRipplingFindOutMoreBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.formatShortMonthDayYear
import javax.inject.Inject
import org.joda.time.DateTime

class RipplingFindOutMoreActivity : BaseAppCompatActivity() {

    lateinit var analyticsDispatcher: AnalyticsDispatcher
        @Inject set

    private lateinit var binding: ActivityRipplingFindOutMoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRipplingFindOutMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection runs before setupButtons, so analyticsDispatcher is set before any click can
        // reach openEmbeddedRippling.
        Injector.getUserComponent().inject(this)

        setupToolbar()
        setupContent()
        setupButtons()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.app_name)
        binding.toolbar.root.setNavigationOnClickListener { finish() }
    }

    private fun setupContent() {
        // With no deadline passed, the three labels keep their layout text and no formatting
        // happens.
        val migrationDeadline = getMigrationDeadline() ?: return
        val formattedDeadline = migrationDeadline.formatShortMonthDayYear()

        // Each of the three strings takes the same formatted date as its single format argument.
        binding.heroBody.text = String.format(getString(R.string.rippling_find_out_more_hero_body), formattedDeadline)
        binding.beforeGoLiveLabel.text = String.format(getString(R.string.rippling_find_out_more_before_go_live_label), formattedDeadline)
        binding.afterGoLiveLabel.text = String.format(getString(R.string.rippling_find_out_more_after_go_live_label), formattedDeadline)
    }

    private fun getMigrationDeadline(): DateTime? {
        // Zero is both the default for a missing extra and what IntentBuilder stores for a null
        // date, so either case gives null here, as does any negative value.
        val millis = intent.getLongExtra(EXTRA_MIGRATION_COMPLETED_AT, 0L)
        return if (millis > 0) {
            DateTime(millis)
        } else {
            null
        }
    }

    private fun getMigrationStatus(): String {
        // A missing status becomes an empty string, the same as IntentBuilder's default.
        return intent.getStringExtra(EXTRA_MIGRATION_STATUS) ?: ""
    }

    private fun setupButtons() {
        binding.heroOpenRipplingButton.setOnClickListener {
            openEmbeddedRippling()
        }
        binding.ctaOpenRipplingButton.setOnClickListener {
            openEmbeddedRippling()
        }
    }

    private fun openEmbeddedRippling() {
        analyticsDispatcher.trackMigrationEmbeddedRipplingOpen(
            true,
            getMigrationStatus(),
            RipplingMigrationValues.EmbeddedRipplingSource.FindOutMoreScreen
        )
        startActivity(
            RipplingReactActivity.IntentBuilder(this)
                .sandboxMode(true)
                .migrationStatus(getMigrationStatus())
                .build()
        )
    }

    class IntentBuilder(private val context: Context) {
        private var migrationCompletedAtMillis: Long = 0L
        private var migrationStatus: String = ""

        fun migrationCompletedAt(dateTime: DateTime?) = apply {
            // A null date is stored as 0, which getMigrationDeadline reads back as no deadline.
            migrationCompletedAtMillis = dateTime?.millis ?: 0L
        }

        fun migrationStatus(status: String) = apply {
            this.migrationStatus = status
        }

        fun build(): Intent {
            return Intent(context, RipplingFindOutMoreActivity::class.java)
                .putExtra(EXTRA_MIGRATION_COMPLETED_AT, migrationCompletedAtMillis)
                .putExtra(EXTRA_MIGRATION_STATUS, migrationStatus)
        }
    }

    companion object {
        private const val EXTRA_MIGRATION_COMPLETED_AT = "extra_migration_completed_at"
        private const val EXTRA_MIGRATION_STATUS = "extra_migration_status"
    }
}
