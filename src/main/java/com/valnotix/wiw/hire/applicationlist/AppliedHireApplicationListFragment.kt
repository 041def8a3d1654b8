/*
 * Runs the Applied column of the applicant board by listening on the shared RxBus2 stream for the
 * two event kinds meant for this column. A removal event removes the item at its position through
 * the presenter. A drop event adds the application to this list and, if the column is visible,
 * logs a gesture. Both subscriptions are added to the base class's disposables, so onDestroyView
 * ends them together with the base subscriptions.
 */
package com.valnotix.wiw.hire.applicationlist

import android.util.Log
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.cynovio.core.model.hire.HireApplicationStage

class AppliedHireApplicationListFragment : BaseHireApplicationListFragment() {

    override fun registerForRemovalEvents() {
        disposables.add(
            RxBus2.toObservable()
                .filter { it is RemovedApplicationEvent.RemovedFromApplied }
                .map{ it as RemovedApplicationEvent.RemovedFromApplied}
                .subscribe(
                    { applied -> presenter.removeApplication(applied.removalPosition) },
                    { throwable -> Log.e(AppliedTabLogTag, "Error receiving removal event", throwable) }
                )

        )
    }

    override fun registerForDropEvents() {
        disposables.add(
            RxBus2.toObservable()
                .filter { it is HireApplicationDroppedEvent.DroppedToApplied }
                .map{ it as HireApplicationDroppedEvent.DroppedToApplied}
                .subscribe(
                    { applied ->
                        presenter.dropApplication(applied.state)
                        // Only the visible column logs the move. The drop itself is applied
                        // whether or not this column is visible.
                        if (userVisibleHint) {
                            mercuryLogger?.logEvent(EventType.Gesture, AppComponent.Hire) {
                                screen(APPLICANT_BOARD_SCREEN)
                                target("moveToApplied")
                                userRole(presenter.getUserRoleForMercuryLogging())
                            }
                        }
                    },
                    { throwable -> Log.e(AppliedTabLogTag, "Error receiving drop event", throwable) }
                )
        )
    }

    class FragmentBuilder(postingId: String) : BaseHireApplicationListFragment.FragmentBuilder(HireApplicationStage.Applied, postingId){

        /**
         * The instance is created once, when the builder is created. Calling build twice on the
         * same builder returns the same fragment with its arguments replaced.
         */
        private val fragment = AppliedHireApplicationListFragment()

        override fun getFragment(): AppliedHireApplicationListFragment {

            return fragment
        }
    }
}

private const val AppliedTabLogTag = "AppliedTab"
