/*
 * Dashboard card that reads a DashboardModel and, for users who can manage, shows one of two
 * migration banners or asks the dashboard to drop the card. The first variant is for a missed
 * cutover and uses reversed red styling. The second is for an upcoming cutover and shows a
 * countdown. Dependencies are field-injected in init, after the layout is inflated and attached,
 * so they are ready before setData runs. The default drawables and colours are captured at
 * construction, so the upcoming variant can undo the red styling if setData is called again on the
 * same view. Button clicks lead to an embedded activity, a native learn-more activity, the
 * external app or its download link, or a browser, depending on featureRouter and whether the app
 * is installed. Dismissal is signalled only through SharedEventFlow.
 */
package com.valnotix.wiw.announcement

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.RipplingMigrationValues.BannerAction
import com.valnotix.wiw.analytics.values.RipplingMigrationValues.EmbeddedRipplingSource
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.DashItemRipplingMigrationBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rippling.RipplingFindOutMoreActivity
import com.valnotix.wiw.rippling.RipplingReactActivity
import com.valnotix.wiw.ui.dashboard.DashboardContract
import com.valnotix.wiw.ui.dashboard.DashboardItem
import com.valnotix.wiw.ui.dashboard.DashboardPreferences
import com.valnotix.wiw.ui.dashboard.model.DashboardModel
import com.valnotix.wiw.util.isRipplingAppInstalled
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.Account
import com.cynovio.core.model.MigrationStatus
import com.cynovio.core.model.User
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Duration

class RipplingMigrationDashboardItem(context: Context) : DashboardItem<Any>(context) {

    /**
     * Like the other lateinit fields, this is filled by Injector.userComponent.inject in init;
     * reading it before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var featureRouter: FeatureRouter

    @Inject
    lateinit var user: User

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var dashboardPreferences: DashboardPreferences

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    /**
     * Inflated without a parent, so init must add binding.root to this view by hand.
     */
    private val binding: DashItemRipplingMigrationBinding = DashItemRipplingMigrationBinding.inflate(
        LayoutInflater.from(
            context
        )
    )

    /**
     * These defaults are read before any setData call changes the views; the upcoming-cutover
     * branch reapplies them to reverse what the missed-cutover branch set.
     */
    private val defaultRootBackground = binding.root.background
    private val defaultIcon = binding.announcementIcon.drawable
    private val defaultTitleColors = binding.announcementTitle.textColors
    private val defaultMessageColors = binding.announcementMessage.textColors
    private val defaultPrimaryBackground = binding.ctaPrimaryButton.background
    private val defaultPrimaryTextColors = binding.ctaPrimaryButton.textColors

    /**
     * Attaches the inflated layout first, then injects; setData depends on user, account and
     * featureRouter being set.
     */
    init {
        addView(binding.root)
        Injector.userComponent.inject(this)
    }

    /**
     * Opens a fixed page through openInBrowser, so it resolves to a browser app.
     */
    fun openLearnMore() {
        openInBrowser("https://appx.company.example/learn-more-rippling".toUri())
    }

    /**
     * Records the open in analytics (flag true, source MigrationBanner) before launching the
     * embedded activity in sandbox mode with the raw status string.
     */
    private fun openEmbeddedRippling(migrationStatus: String) {
        analyticsDispatcher.trackMigrationEmbeddedRipplingOpen(true, migrationStatus, EmbeddedRipplingSource.MigrationBanner)
        context.startActivity(
            RipplingReactActivity.IntentBuilder(context)
                .sandboxMode(true)
                .migrationStatus(migrationStatus)
                .build()
        )
    }

    /**
     * The completion time may be null and is passed through unchanged; the caller gives
     * cutoverTime when it is set.
     */
    private fun openNativeLearnMore(migrationCompletedAt: DateTime?, migrationStatus: String) {
        context.startActivity(
            RipplingFindOutMoreActivity.IntentBuilder(context)
                .migrationCompletedAt(migrationCompletedAt)
                .migrationStatus(migrationStatus)
                .build()
        )
    }

    /**
     * Checks installation at click time. If the app is installed, a custom-scheme link is
     * restricted to that package with setPackage. Otherwise an https link goes to whatever handler
     * the system picks.
     */
    fun downloadOrOpenRipplingApp() {
        if (isRipplingAppInstalled(context)) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, "rippling://link.rippling.com/timeAndAttendanceApp?referrer=WiW".toUri()).setPackage("com.people.rippling")
            )
        } else {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, "https://link.rippling.com/timeAndAttendanceApp?referrer=WiW".toUri())
            )
        }
    }

    /**
     * Both null and "" fall back to the fixed default meeting URL; a non-empty specialist URL is
     * used as given.
     */
    fun openScheduleCall(specialistUrl: String? = null) {
        val url = (specialistUrl?.takeIf { it.isNotEmpty() }) ?: "https://meetings.rippling.com/personal?e=specialist@company.example&"
        openInBrowser(url.toUri())
    }

    /**
     * The browser selector makes the system resolve the intent through the main browser activity,
     * not an app that claims the URL; startActivity throws ActivityNotFoundException if nothing
     * matches.
     */
    private fun openInBrowser(url: Uri) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, url).apply {
                selector = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
            }
        )
    }

    /**
     * Any data that is not a DashboardModel, or a model with no ripplingMigrationStatus, dismisses
     * the card.
     */
    override fun setData(data: Any) {
        when (data) {
            is DashboardModel -> data.ripplingMigrationStatus?.let { vm ->
                val status = vm.status

                // Missed cutover: the user can manage, the status is READY_FOR_ADMIN or
                // ADMIN_IMPLEMENTATION, cutoverTime is null and migrationCompletedAt is in the
                // past. For example, no cutover time and a completion time of yesterday take this
                // branch.
                if (user.canManage() && (status == MigrationStatus.READY_FOR_ADMIN.value || status == MigrationStatus.ADMIN_IMPLEMENTATION.value) && vm.cutoverTime == null && vm.migrationCompletedAt?.isBeforeNow == true) {
                    // This branch sets the background, icon and text colours itself, overriding
                    // the defaults captured at construction.
                    binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.status_red))

                    binding.announcementIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.wiw_to_rippling_color_reversed,
                        ),
                    )

                    binding.announcementTitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_reversed
                        )
                    )

                    binding.announcementMessage.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_reversed
                        )
                    )

                    // The company name from the injected account is substituted into the title
                    // format string.
                    binding.announcementTitle.text =
                        String.format(
                            context.getString(R.string.rippling_migration_missed_cutover_title),
                            account.company
                        )

                    binding.announcementMessage.text =
                        context.getString(R.string.rippling_migration_missed_cutover_message)

                    // The secondary button books a meeting; the click is tracked with the current
                    // status before the browser opens.
                    binding.ctaSecondaryButton.text =
                        context.getString(R.string.schedule_your_call_today)
                    binding.ctaSecondaryButton.setIsPresent(true)
                    binding.ctaSecondaryButton.setOnClickListener {
                        analyticsDispatcher.trackMigrationBannerSelect(BannerAction.BookMeeting, status)
                        openScheduleCall(vm.specialistUrl)
                    }

                    // The primary button gets a white rounded background and on-surface text, so
                    // it stands out on the red root.
                    binding.ctaPrimaryButton.background =
                        ContextCompat.getDrawable(context, R.drawable.button_white_rounded_corners)
                    binding.ctaPrimaryButton.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorOnSurface
                        )
                    )

                    // When embedded is enabled, the label is always "open" and the click opens the
                    // embedded activity. Otherwise the label follows the install check made now,
                    // though downloadOrOpenRipplingApp checks again at click time.
                    if (featureRouter.isEmbeddedRipplingEnabled()) {
                        binding.ctaPrimaryButton.text =
                            context.getString(R.string.open_rippling)

                        binding.ctaPrimaryButton.setOnClickListener {
                            openEmbeddedRippling(status)
                        }
                    } else {
                        if (isRipplingAppInstalled(context)) {
                            binding.ctaPrimaryButton.text =
                                context.getString(R.string.open_rippling)
                        } else {
                            binding.ctaPrimaryButton.text =
                                context.getString(R.string.download_rippling)
                        }

                        binding.ctaPrimaryButton.setOnClickListener {
                            downloadOrOpenRipplingApp()
                        }
                    }

                    binding.ctaPrimaryButton.setIsPresent(true)
                } else if (user.canManage() && (status == MigrationStatus.READY_FOR_ADMIN.value || status == MigrationStatus.ADMIN_IMPLEMENTATION.value)) {
                    // cutoverTime wins over migrationCompletedAt. If both are null the card is
                    // dismissed, and return@let leaves only the lambda, with the view state
                    // unchanged.
                    val cutoverDate = vm.cutoverTime ?: vm.migrationCompletedAt
                    if (cutoverDate == null) {
                        dismissCard()
                        return@let
                    }
                    // Restores the captured defaults, so a view that previously showed the red
                    // variant returns to normal styling.
                    binding.root.background = defaultRootBackground
                    binding.announcementIcon.setImageDrawable(defaultIcon)
                    binding.announcementTitle.setTextColor(defaultTitleColors)
                    binding.announcementMessage.setTextColor(defaultMessageColors)
                    binding.ctaPrimaryButton.background = defaultPrimaryBackground
                    binding.ctaPrimaryButton.setTextColor(defaultPrimaryTextColors)
                    // The title embeds a single-unit countdown from getDurationString, such as
                    // days only.
                    binding.announcementTitle.text =
                        String.format(
                            context.getString(R.string.rippling_migration_cutover_title),
                            getDurationString(cutoverDate)
                        )

                    binding.announcementMessage.text =
                        context.getString(R.string.rippling_migration_cutover_message)

                    // The learn-more click is tracked, then opens the native activity when
                    // embedded is enabled, with status null turned into "", or the web page
                    // otherwise.
                    binding.ctaSecondaryButton.text = context.getString(R.string.find_out_more)
                    binding.ctaSecondaryButton.setIsPresent(true)
                    binding.ctaSecondaryButton.setOnClickListener {
                        analyticsDispatcher.trackMigrationBannerSelect(BannerAction.LearnMore, status)
                        if (featureRouter.isEmbeddedRipplingEnabled()) {
                            openNativeLearnMore(
                                vm.cutoverTime ?: vm.migrationCompletedAt,
                                status ?: "",
                            )
                        } else {
                            openLearnMore()
                        }
                    }

                    // With embedded enabled, the label here is "explore the new app" rather than
                    // "open"; the click target matches the missed-cutover branch.
                    if (featureRouter.isEmbeddedRipplingEnabled()) {
                        binding.ctaPrimaryButton.text =
                            context.getString(R.string.explore_the_new_app)

                        binding.ctaPrimaryButton.setOnClickListener {
                            openEmbeddedRippling(status)
                        }
                    } else {
                        if (isRipplingAppInstalled(context)) {
                            binding.ctaPrimaryButton.text =
                                context.getString(R.string.open_rippling)
                        } else {
                            binding.ctaPrimaryButton.text =
                                context.getString(R.string.download_rippling)
                        }

                        binding.ctaPrimaryButton.setOnClickListener {
                            downloadOrOpenRipplingApp()
                        }
                    }

                    binding.ctaPrimaryButton.setIsPresent(true)
                } else {
                    dismissCard()
                }
            } ?: run { dismissCard() }

            else -> dismissCard()
        }
    }

    /**
     * Returns only the largest non-zero unit until the date. For example, 1640 minutes gives
     * days=1, hours=3, minutes=20, and only the days plural is returned. 90 minutes gives the
     * hours plural with 1. Past dates clamp to 0, which gives the minutes plural with quantity 0.
     */
    private fun getDurationString(date: DateTime): String {
        val now = DateTime.now()
        val duration = Duration(now, date)
        // A negative duration, meaning the date has passed, is clamped to zero, so every unit
        // stays non-negative.
        val totalMinutes = maxOf(duration.standardMinutes.toInt(), 0)

        val days = totalMinutes / (24 * 60)
        val hours = (totalMinutes / 60) % 24
        val minutes = totalMinutes % 60

        // All three plurals are built, but only one is chosen below.
        val daysString = resources.getQuantityString(R.plurals.days, days, days)
        val hoursString = resources.getQuantityString(R.plurals.hours_plural, hours, hours)
        val minutesString = resources.getQuantityString(R.plurals.minutes, minutes, minutes)

        return when {
            days > 0 -> daysString
            hours > 0 -> hoursString
            else -> minutesString
        }
    }

    /**
     * Dismissal only posts a CardHasNoContentEvent carrying 24 on the shared event flow; this view
     * does not hide itself.
     */
    private fun dismissCard() {
        SharedEventFlow.sendEvent(
            DashboardContract.CardHasNoContentEvent(
                24
            )
        )
    }
}
