/*
 * Sends one Gesture analytics event through MercuryLogger for each Clair interaction, tagged with
 * the user's role. The promo, total and action methods log the screen passed in. The signup, exit
 * and app methods log a fixed Clair screen, and their origin only chooses the app component.
 */
package com.valnotix.wiw.ondemandpay

import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName

class ClairLogger(val logger: MercuryLogger, val user: User) {

    /**
     * Every screen parameter defaults to dashboard.
     */
    fun logClairPromoClicked(screen: Screen = Screen.dashboard) {
        logEvent(getAppComponent(screen), screen, Target.clairPromo)
    }

    fun logClairTotalClicked(screen: Screen = Screen.dashboard) {
        logEvent(getAppComponent(screen), screen, Target.clairTotal)
    }

    fun logClairActionClicked(screen: Screen = Screen.dashboard) {
        logEvent(getAppComponent(screen), screen, Target.clairAction)
    }

    /**
     * Example: logGetStarted(Screen.myHours) logs component MyHours, screen clairSignup and target
     * clairSignupButton.
     */
    fun logGetStarted(origin: Screen = Screen.dashboard) {
        logEvent(
            getAppComponent(origin),
            Screen.clairSignup,
            Target.clairSignupButton
        )
    }

    fun logNoThanks(origin: Screen = Screen.dashboard) {
        logEvent(
            getAppComponent(origin),
            Screen.clairSignup,
            Target.clairExitButton
        )
    }

    fun logOpenClairApp(origin: Screen = Screen.dashboard) {
        logEvent(
            getAppComponent(origin),
            Screen.clairApp,
            Target.clairAppButton
        )
    }

    fun logOpenClairAppIssue(origin: Screen = Screen.dashboard) {
        logEvent(
            getAppComponent(origin),
            Screen.clairAppIssue,
            Target.clairAppButton
        )
    }

    /**
     * myHours maps to MyHours, and every other screen, including the Clair screens, maps to
     * Dashboard.
     */
    private fun getAppComponent(screen: Screen = Screen.dashboard): AppComponent {
        return if (screen == Screen.myHours) AppComponent.MyHours else AppComponent.Dashboard
    }

    /**
     * Screen and target are sent by enum name, so renaming a constant changes the logged value.
     */
    private fun logEvent(appComponent: AppComponent, screen: Screen, target: Target) {
        logger.logEvent(
            type = EventType.Gesture,
            component = appComponent,
            block = {
                screen(screen.name)
                target(target.name)
                userRole(user.role.friendlyName)
            }
        )
    }

    /**
     * Constant names are the exact strings that get logged, which is why they keep this casing.
     */
    enum class Screen {
        dashboard,
        myHours,
        clairSignup,
        clairApp,
        clairAppIssue
    }

    enum class Target {
        clairPromo,
        clairTotal,
        clairAction,
        clairSignupButton,
        clairExitButton,
        clairAppButton
    }
}
