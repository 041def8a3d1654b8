/*
 * Builds the Dagger graph for the start-of-week onboarding screen. One scoped SingleSelector is
 * shared by the presenter and by the list's day delegate, so a tap the presenter records shows up
 * in the list. The adapter list puts a header string resource at position 0 and the days at
 * positions 1 to 7. The selector stores list positions, so a stored start-of-week value v is
 * selected at position v + 1.
 */
package com.valnotix.wiw.onboarding.startday

import com.bignerdranch.android.multiselector.SingleSelector
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.onboarding.OnboardPresenter
import com.valnotix.wiw.onboarding.OnboardRepository
import com.valnotix.wiw.scheduler.confirmation.MessageDelegate
import com.valnotix.wiw.util.ui.DelegatesAdapter
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName
import dagger.Module
import dagger.Provides
import rx.functions.Action0

@Module
class StartDayModule {
    @StartDayScope
    @Provides
    fun providePresenter(navigator: OnboardPresenter, selector: SingleSelector, repository: OnboardRepository) =
            StartDayPresenter(navigator, selector, repository)

    @Provides
    fun provideAdapter(context: CynoVioApplication, selector: SingleSelector, presenter: StartDayPresenter): DelegatesAdapter {
        val items = mutableListOf<Any>()
        val days = context.resources.getStringArray(R.array.days_of_week)
        items.addAll(days)
        // Moves the array's last day to the front, so it sits at position 1 once the header is
        // inserted.
        items.add(0, items.removeAt(items.lastIndex))

        // Insert the header text
        items.add(0, R.string.what_day_of_week)

        val manager = AdapterDelegatesManager<List<Any>>().apply {
            addDelegate(StartDayDelegate(selector, presenter))
            addDelegate(MessageDelegate(R.layout.start_day_item_message))
        }

        return DelegatesAdapter(manager).apply {
            setData(items)
        }
    }

    @StartDayScope
    @Provides
    fun provideSingleSelector(account: Account): SingleSelector {
        // A missing setting falls back to 1, which selects position 2, and getSelectedDay reads
        // position 2 as Monday.
        val weekStart = account.settings?.schedule?.startOfWeek ?: 1

        return SingleSelector().apply {
            isSelectable = true

            // setSelected uses an index + 1, so weekStart is offset by one to make Monday the default or 2
            // if it hasn't been set properly.
            setSelected(weekStart + 1, 0, true)
        }
    }

    @Provides
    @StartDayScope
    fun provideNextClickLogger(logger: MercuryLogger, user: User) = user.role
            .friendlyName
            .let {
                // The role's friendly name is read once here and captured by the action for every
                // later next-button log.
                Action0 {
                    logger.logEvent(
                            type = EventType.Gesture,
                            component = AppComponent.Onboarding,
                    ) {
                        userRole(it)
                        target("next")
                        screen("onboardingStartDay")
                    }
                }
            }
}
