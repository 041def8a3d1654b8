/*
 * Runs the Considering column of the applicant board. It filters the shared RxBus2 stream down to
 * the removal and drop events meant for this stage. A removal event removes the item at its
 * position through the presenter. A drop event adds the application to this list and, while the
 * column is visible, logs a move-to-considering gesture. Each subscription has an error callback
 * that logs under this column's tag. The subscriptions join the base class's disposables, so they
 * end in onDestroyView together with the shared ones.
 */
package com.valnotix.wiw.hire.applicationlist

import android.util.Log
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.cynovio.core.model.hire.HireApplicationStage

class ConsideringHireApplicationListFragment : BaseHireApplicationListFragment() {

    override fun registerForRemovalEvents() {
        disposables.add(
            RxBus2.toObservable()
                .filter { it is RemovedApplicationEvent.RemovedFromConsidering }
                .map{ it as RemovedApplicationEvent.RemovedFromConsidering}
                .subscribe(
                    { considering -> presenter.removeApplication(considering.removalPosition) },
                    { throwable -> Log.e(ConsideringTabLogTag, "Error receiving removal event", throwable) }
                )

        )
    }

    override fun registerForDropEvents() {
        disposables.add(
            RxBus2.toObservable()
                .filter { it is HireApplicationDroppedEvent.DroppedToConsidering }
                .map{ it as HireApplicationDroppedEvent.DroppedToConsidering}
                .subscribe(
                    { considering ->
                        presenter.dropApplication(considering.state)
                        // The drop is always applied, but only the visible column sends the log
                        // event.
                        if (userVisibleHint) {
                            mercuryLogger?.logEvent(EventType.Gesture, AppComponent.Hire) {
                                screen(APPLICANT_BOARD_SCREEN)
                                target("moveToConsidering")
                                userRole(presenter.getUserRoleForMercuryLogging())
                            }
                        }
                    },
                    { throwable -> Log.e(ConsideringTabLogTag, "Error receiving drop event", throwable) }
                )
        )
    }

    class FragmentBuilder(postingId: String) : BaseHireApplicationListFragment.FragmentBuilder(HireApplicationStage.Considering, postingId){

        /**
         * The builder creates one fragment, so repeated build calls return that same instance with
         * new arguments.
         */
        private val fragment = ConsideringHireApplicationListFragment()

        override fun getFragment(): ConsideringHireApplicationListFragment {

            return fragment
        }

    }
}

private const val ConsideringTabLogTag = "ConsideringTab"
