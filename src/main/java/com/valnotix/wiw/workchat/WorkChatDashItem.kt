/*
 * Dashboard card view that inflates a count layout, injects a ChatNavigationPresenter and, once
 * attached to a window, sets its label, opens ChatActivity on tap and registers with the
 * presenter. The presenter then drives the view through updateUnreadCount and
 * setWorkChatItemVisible. Injection in init must happen before onAttachedToWindow, because the
 * lateinit presenter throws if read unset.
 */
package com.valnotix.wiw.workchat

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.valnotix.wiw.R
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.chat.ChatActivity
import com.valnotix.wiw.ui.chat.ChatNavigationContract
import com.valnotix.wiw.ui.chat.ChatNavigationPresenter
import com.valnotix.wiw.ui.dashboard.CountableDashboardItem
import com.valnotix.wiw.util.analytics.ChatLaunchSource
import com.cynovio.core.rx.AppScheduler
import javax.inject.Inject
import rx.Observable

class WorkChatDashItem(
    context: Context,
) : CountableDashboardItem<Any>(context), ChatNavigationContract.View {
    override fun visibleWhenChatDisabled(): Boolean {
        return false
    }

    /**
     * setCount and updateUnreadCount write the same TextView, so whichever runs last decides the
     * shown text. For example, 3 becomes "3".
     */
    override fun setCount(count: Int) {
        findViewById<TextView>(R.id.count).text = count.toString()
    }

    override fun setData(data: Any?) {}
    override fun logout() {}

    @Inject
    protected lateinit var presenter: ChatNavigationPresenter

    override fun updateUnreadCount(unreadCountText: String) {
        findViewById<TextView>(R.id.count).text = unreadCountText
    }

    /**
     * GONE also removes the card's space from the layout, not just its drawing.
     */
    override fun setWorkChatItemVisible(visible: Boolean) {
        findViewById<RelativeLayout>(R.id.root_dash_count).visibility =
            if (visible) View.VISIBLE else View.GONE;
    }

    init {
        // Passing this as root adds the inflated children to this view, so the later findViewById
        // calls can find them.
        View.inflate(context, R.layout.dash_item_count, this)

        Injector.userComponent.inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<TextView>(R.id.label).text = context.getString(R.string.workchat_card_text)

        // Each attach replaces any earlier click listener, and the launch is tagged as coming from
        // the dashboard card.
        setOnClickListener {
            val intent = ChatActivity.newIntent(context, ChatLaunchSource.DASHBOARD_CARD)
            context.startActivity(intent)
        }
        presenter.attachView(this)
    }

    /**
     * Returns a new AppScheduler on each call as the transformer for any element type.
     */
    override fun <T> applyScheduleTransformer(): Observable.Transformer<T, T> {
        return AppScheduler()
    }
}
