/*
 * Builds or reuses a StreamChannelDetailPresenter for one channel, keyed in the
 * ConfigurationRetainer by SAVED_PRESENTER followed by the channel id.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.documents.DocumentsLogger
import com.valnotix.wiw.documents.DocumentsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.workchat.StreamChannelDetailKeys.SAVED_PRESENTER
import com.cynovio.core.pref.APIEnvironment

/**
 * A dependency module to provide a [StreamChannelDetailPresenter] for a specific channel.
 */
class StreamChannelDetailModule(
  val configurationRetainer: ConfigurationRetainer,
  private val channelId: String,
) {
  /**
   * Provide a [StreamChannelDetailPresenter] and cache it in the [configurationRetainer]
   */
  fun providesPresenter(
    apiEnvironment: APIEnvironment,
    app: CynoVioApplication,
    @DocumentsLogger documentLogger: (String,String) -> Unit,
    documentsRepository: DocumentsRepository,
    coroutineContextProvider: CoroutineContextProvider,
  ): StreamChannelDetailPresenter = run {
    // The prefix is fixed, so distinct channel ids always give distinct keys, and presenters for
    // different channels don't overwrite each other.
    val presenterKey = SAVED_PRESENTER + channelId
    // When the retainer has no item for the key, a new presenter is created and saved under that
    // same key, so a later call for this channel can get it back instead of building another.
    configurationRetainer.getItem<StreamChannelDetailPresenter>(presenterKey)
        ?: StreamChannelDetailPresenter(
          channelId,
          apiEnvironment,
          app,
          documentsRepository,
          documentLogger,
          coroutineContextProvider
        ).also {
          configurationRetainer.saveItem(presenterKey, it)
        }
  }
}
