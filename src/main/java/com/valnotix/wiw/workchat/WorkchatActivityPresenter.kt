/*
 * Decides, when the view attaches, whether to jump straight to a conversation screen, using values
 * from the saved state bundle. An explicit conversation sid takes priority. Otherwise a
 * workplace-channel flag opens the cached workplace channel, but only when the account does not
 * allow custom channels.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import com.valnotix.wiw.chat.WorkChatCacheManager
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import javax.inject.Inject

class WorkchatActivityPresenter @Inject constructor(
        private val workChatCacheManager: WorkChatCacheManager,
        private val account: Account,
        contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // Runs after the base attach step, so the redirect is rendered on the view just attached.
        determineRedirect(savedState)
    }

    private fun determineRedirect(savedState: Bundle?) {
        val conversationSid = savedState?.getString("com.valnotix.wiw.workchat.host.conversationSid")
        val openWorkplaceChannel = savedState?.getBoolean("com.valnotix.wiw.workchat.host.workplaceChannel") ?: false

        if (conversationSid != null) {
            view?.render(OpenFragmentState.ChannelDetailState(conversationSid))
        } else if (openWorkplaceChannel && !(account.settings?.workchat?.customChannelsAllowed ?: false)) {
            val sid = workChatCacheManager.getWorkplaceChannelSid()
            // With no cached workplace sid, no redirect is rendered.
            if (sid != null) {
                view?.render(OpenFragmentState.ChannelDetailState(sid))
            }
        }
    }
}
