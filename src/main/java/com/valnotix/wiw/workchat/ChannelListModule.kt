package com.valnotix.wiw.workchat

import com.valnotix.wiw.chat.WorkChatCacheManager
import com.valnotix.wiw.chat.conversation.WorkchatChannelRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.workchat.ChannelListKeys.SAVED_PRESENTER
import com.cynovio.core.model.Account

/**
 * Module for the [ChannelListFragment]
 *
 * @param configurationRetainer The [ConfigurationRetainer] to persist the presenter between config changes
 */
class ChannelListModule(private val configurationRetainer: ConfigurationRetainer?) {
  fun providesChannelListPresenter(
    contextProvider: CoroutineContextProvider,
    workChatCacheManager: WorkChatCacheManager,
    conversationRepository: WorkchatChannelRepository,
    appPreferences: AppPreferences,
    account: Account
  ): ChannelListPresenter =
      // by checking the retainer, we can persist the presenter between configuration changes
      (configurationRetainer?.getItem(SAVED_PRESENTER) as ChannelListPresenter?)
          ?: ChannelListPresenter(
                  conversationRepository,
                  workChatCacheManager,
                  contextProvider,
                  appPreferences,
                  account,
              )
              .also { configurationRetainer?.saveItem(SAVED_PRESENTER, it) }
}
