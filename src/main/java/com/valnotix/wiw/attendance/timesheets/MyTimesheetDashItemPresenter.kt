/*
 * A presenter for the timesheet dashboard tile. It keeps the tile passed to attachView, and on a
 * click it starts the payroll list screen with the caller's context. It is built through the
 * Dagger module, which leaves the scheduler provider at its default.
 */
package com.valnotix.wiw.attendance.timesheets

import android.content.Context
import android.os.Bundle

import com.valnotix.wiw.attendance.payroll.read.PayrollListFragment
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.SimplePresenter
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

import io.reactivex.disposables.Disposable

class MyTimesheetDashItemPresenter(
    private val fullyAuthAPI: FullyAuthAPI,
    private val user: User,
    private val account: Account,
    private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()
) : SimplePresenter<MyTimesheetDashItem>() {

    private var view: MyTimesheetDashItem? = null
    private var disposable: Disposable? = null

    override fun attachView(view: MyTimesheetDashItem, savedState: Bundle?) {
        this.view = view
    }

    override fun detachView() {
        super.detachView()
        // The null check skips disposal when no subscription was stored.
        disposable?.dispose()
    }

    fun onDashItemClicked(context: Context) {
        // The intent comes from PayrollListFragment.IntentBuilder and is started with the context
        // the tile passes in.
        context.startActivity(PayrollListFragment.IntentBuilder(context).build())
    }
}
