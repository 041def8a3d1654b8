/*
 * Shows the Hired column of the applicant board. It subscribes to RxBus2 for removal and drop
 * events aimed at Hired and passes them to the presenter. When render receives ShowHireForm, it
 * opens the hire form for a result. On return, it either shows a delayed snackbar or asks the
 * presenter to restore the dropped application.
 */
package com.valnotix.wiw.hire.applicationlist

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.hire.hireform.REQUEST_CODE_HIRED
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.cynovio.core.model.hire.HireApplicationStage

internal class HiredHireApplicationListFragment : BaseHireApplicationListFragment() {

    /**
     * The filter runs before the cast, so the map cannot fail. The subscription goes into
     * disposables, so it lives exactly as long as that shared container.
     */
    override fun registerForRemovalEvents() {
        disposables.add(RxBus2.toObservable()
            .filter { it is BaseHireApplicationListFragment.RemovedApplicationEvent.RemovedFromHired }
            .map { it as BaseHireApplicationListFragment.RemovedApplicationEvent.RemovedFromHired }
            .subscribe({ removeEvent ->
                presenter.removeApplication(removeEvent.removalPosition)
            }, { throwable ->
                Log.e("HireTab", "Error receiving removal event", throwable)
            })
        )
    }

    override fun registerForDropEvents() {
        disposables.add(
            RxBus2.toObservable()
                .filter { it is BaseHireApplicationListFragment.HireApplicationDroppedEvent.DroppedToHired }
                .map { it as BaseHireApplicationListFragment.HireApplicationDroppedEvent.DroppedToHired }
                .subscribe({ removeEvent ->
                    presenter.dropApplication(removeEvent.state, false)
                    // The drop is applied in every case, but the gesture is logged only while this
                    // fragment's user-visible hint is set.
                    if(userVisibleHint) {
                        mercuryLogger?.logEvent(EventType.Gesture, AppComponent.Hire) {
                            screen("applicantBoard")
                            target("moveToHired")
                            userRole(presenter.getUserRoleForMercuryLogging())
                        }
                    }
                }, { throwable ->
                    Log.e("HireTab", "Error receiving drop event", throwable)
                })
        )
    }

    override fun render(state: HireApplicationListFragmentViewState) {
        // The base class handles the shared states first; this override adds only the ShowHireForm
        // case.
        super.render(state)

        if (state is HireApplicationListFragmentViewState.ShowHireForm) {
            // If the fragment has no context, no form is started, but the transition override
            // below still runs whenever an activity exists.
            context?.also { context ->
                startActivityForResult(
                    presenter.createHireIntent(context,
                        state.state
                    ), REQUEST_CODE_HIRED)
            }
            lifecycleActivity?.overridePendingTransition(R.anim.slide_in_up, R.anim.none)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_HIRED) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A null result gives no snackbar. The 400 ms delay posts onto the root
                    // layout, and the root is looked up again inside the callback, so a destroyed
                    // view shows nothing.
                    data?.also {
                        (view?.findViewById<View>(R.id.root_hire_application) as RelativeLayout?)?.postDelayed({
                            view?.findViewById<View>(R.id.root_hire_application)?.let { root -> Snackbar.make(root, getHiredMessage(it), Snackbar.LENGTH_LONG).show() }
                        }, 400)
                    }
                }
                Activity.RESULT_CANCELED -> {
                    // The cancelled form undoes the drop. Any other result code is ignored.
                    presenter.restoreDroppedApplication()
                }
            }
        }
    }

    /**
     * When the hired_invited extra is missing, it counts as true and the hired-and-invited text is
     * shown. A missing hired_name is passed to getString as null.
     */
    private fun getHiredMessage(data: Intent): String =
        data.getStringExtra("hired_name").let { name ->
            if (data.getBooleanExtra("hired_invited", true)) {
                getString(R.string.hired_and_invited, name)
            } else {
                getString(R.string.hired, name)
            }
        }

    internal class FragmentBuilder(postingId: String) :
        BaseHireApplicationListFragment.FragmentBuilder(HireApplicationStage.Hired, postingId)
    {
        /**
         * The fragment is created once, when the builder is created, so every getFragment call
         * returns that same instance.
         */
        private val fragment = HiredHireApplicationListFragment()

        override fun getFragment(): HiredHireApplicationListFragment {
            return fragment
        }
    }
}
