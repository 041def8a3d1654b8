/*
 * Supplies the channel detail presenter, reusing one kept by the configuration retainer under a
 * per-channel key so the presenter outlives configuration changes. Without a retainer, a fresh
 * presenter is built on every call.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.chat.conversation.WorkchatChannelRepository
import com.valnotix.wiw.chat.message.MessageRepository
import com.valnotix.wiw.chat.participant.ParticipantRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.documents.DocumentsLogger
import com.valnotix.wiw.documents.DocumentsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment

class ChannelDetailModule(
  private val configurationRetainer: ConfigurationRetainer?,
  private val channelSid: String
) {
  fun providesChannelPresenter(
    user: User,
    account: Account,
    contextProvider: CoroutineContextProvider,
    channelRepository: WorkchatChannelRepository,
    participantRepository: ParticipantRepository,
    messageRepository: MessageRepository,
    documentsRepository: DocumentsRepository,
    usersRepository: UsersRepository,
    @DocumentsLogger documentLogger: (String, String) -> Unit,
    featureRouter: FeatureRouter,
    apiEnvironment: APIEnvironment
  ): ChannelDetailPresenter {
    // For sid "CH1" the key is "com.valnotix.wiw.workchat.channels.detail.saved_presenterCH1",
    // so one channel never reuses another's presenter.
    val key = ChannelDetailKeys.SAVED_PRESENTER + channelSid

    // A null retainer or no stored item both fall through to building a new presenter.
    val saved = configurationRetainer?.getItem<ChannelDetailPresenter>(key)

    if (saved != null) {
      return saved
    }

    // All injected dependencies pass straight through; only channelSid comes from the module
    // itself.
    val presenter = ChannelDetailPresenter(
        channelSid, user, account, contextProvider, channelRepository, participantRepository,
        messageRepository, documentsRepository, usersRepository, documentLogger, featureRouter,
        apiEnvironment
    )

    // Stores the new presenter so the next call for the same channel returns this instance;
    // nothing is saved when the retainer is null.
    configurationRetainer?.saveItem(key, presenter)
    return presenter
  }
}
