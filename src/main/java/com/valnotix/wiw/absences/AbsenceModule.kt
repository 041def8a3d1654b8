/*
 * Provides the absences logger as a plain function. Each call with a screen name logs a ScreenView
 * event under the Absences component for that screen.
 */
package com.valnotix.wiw.absences

import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.cynovio.core.model.User

class AbsenceModule {

    @AbsencesLogger
    fun provideAbsencesLogger(logger: MercuryLogger, currentUser: User): (String) -> Unit {
        return createAbsenceLogger(logger, currentUser)
    }

    private fun createAbsenceLogger(logger: MercuryLogger, currentUser: User): (String) -> Unit {
        // The returned lambda captures logger, so every later call logs through that same
        // MercuryLogger.
        return { screen: String ->
            logger.logEvent(EventType.ScreenView, AppComponent.Absences) {
                screenView(screen)
            }
        }
    }

}
