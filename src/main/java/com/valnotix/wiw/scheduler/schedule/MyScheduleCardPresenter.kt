/*
 * Keeps the My Schedule card's label in step with the number of shifts awaiting confirmation. On
 * attach it stores the view, may load the current unconfirmed count once from the repository, and
 * listens on the event bus for later counts; both paths feed updateCardView. Detach drops the view
 * and cancels both subscriptions, so attach and detach must stay paired.
 */
package com.valnotix.wiw.scheduler.schedule

import android.os.Bundle
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.scheduler.confirmation.ConfirmViewState
import com.valnotix.wiw.scheduler.confirmation.ConfirmationRepository
import com.valnotix.wiw.ui.SimplePresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.joda.time.DateTime

open class MyScheduleCardPresenter(
    private val repo: ConfirmationRepository,
    private val eventBus: Observable<Any>,
    private val scheduler: SchedulerProviderV2
) : SimplePresenter<MyScheduleDashItem?>() {
    private var dashItemView: MyScheduleDashItem? = null
    private var disposables: CompositeDisposable = CompositeDisposable()

    override fun attachView(view: MyScheduleDashItem?, savedState: Bundle?) {
        dashItemView = view
        // The one-shot load runs only when the confirm-later toggle is set; otherwise the card
        // waits for the first ConfirmLaterEvent.
        if (ConfirmViewState.confirmShiftLaterToggle) {
            disposables += repo
                .getUnconfirmedSlimShifts(DateTime.now())
                .compose(scheduler.singleScheduler())
                .subscribe { list, _ ->
                    list?.let { updateCardView(it.size) }
                }
        }

        // Other bus events are skipped, and the empty error handler keeps a bus error from
        // crashing the app, though that error still ends this subscription.
        disposables += eventBus
            .compose(scheduler.appScheduler())
            .subscribe({ o ->
                if (o is ConfirmLaterEvent) {
                    updateCardView(o.count)
                }
            }, {})
    }

    private fun updateCardView(count: Int) {
        dashItemView?.let {
            if (count == 0) {
                it.hideConfirmationText()
            } else {
                it.showConfirmationText(count)
            }
        }
    }

    override fun detachView() {
        dashItemView = null
        // Using clear rather than dispose keeps the container usable, so a later attachView can
        // subscribe again.
        disposables.clear()
    }
}
