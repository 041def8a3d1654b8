/*
 * Shows the interviewing-stage list of hire applications for one posting and keeps it current from
 * bus events. The nested builder creates the fragment eagerly and returns that instance. Each
 * register method subscribes to the shared RxBus2 stream, keeps only interviewing-stage events,
 * forwards them to the presenter and stores the subscription in disposables.
 */
package com.valnotix.wiw.hire.applicationlist

import android.util.Log
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.cynovio.core.model.hire.HireApplicationStage

class InterviewingHireApplicationListFragment : BaseHireApplicationListFragment() {
    class FragmentBuilder(postingId: String) : BaseHireApplicationListFragment.FragmentBuilder(HireApplicationStage.Interviewing, postingId) {
        /**
         * Created with the builder, so repeated getFragment calls on one builder return the same
         * fragment.
         */
        private val fragment = InterviewingHireApplicationListFragment()

        override fun getFragment(): InterviewingHireApplicationListFragment {
            return fragment
        }
    }

    override fun registerForRemovalEvents() {
        // The cast in map cannot fail, because only RemovedFromInterviewing events pass the
        // filter.
        val disposable = RxBus2.toObservable()
            .filter { event -> event is RemovedApplicationEvent.RemovedFromInterviewing }
            .map { event -> event as RemovedApplicationEvent.RemovedFromInterviewing }
            .subscribe({ event ->
                presenter.removeApplication(event.removalPosition)
            }, {
                Log.e("InterviewingTab", "Error receiving removal event", it)
            })
        disposables.add(disposable)
    }

    override fun registerForDropEvents() {
        val disposable = RxBus2.toObservable()
            .filter { event -> event is HireApplicationDroppedEvent.DroppedToInterviewing }
            .map { event -> event as HireApplicationDroppedEvent.DroppedToInterviewing }
            .subscribe({ event ->
                presenter.dropApplication(event.state)
                // The drop is always applied, but the gesture is logged only while this tab is
                // visible.
                if (userVisibleHint) {
                    mercuryLogger?.logEvent(EventType.Gesture, AppComponent.Hire) {
                        screen("applicantBoard")
                        target("moveToInterviewing")
                        userRole(presenter.getUserRoleForMercuryLogging())
                    }
                }
            }, {
                Log.e("InterviewingTab", "Error receiving drop event", it)
            })
        disposables.add(disposable)

    }

}
