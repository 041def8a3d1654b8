/*
 * Hands out a Stream ChatClient with the signed-in user connected, connecting on first demand.
 * getChatClient returns the client at once when a user is already connected. Otherwise it queues
 * the caller's callbacks and starts initializeStream, which builds a Stream user from the injected
 * User, fetches a token from the repository and connects in the default coroutine scope.
 * isInitializing and the two callback lists are shared state: while a connection is in flight, new
 * callers only join the queue, and each outcome notifies the queue and empties it. disconnect
 * drops the connection and the stored token and resets that state.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.chat.WorkchatRepository
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User as StreamUser
import io.getstream.result.Result
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class StreamChatManager {

  @Inject lateinit var streamChatClient: ChatClient
  @Inject lateinit var featureRouter: FeatureRouter
  @Inject lateinit var user: User
  @Inject lateinit var coroutineContextProvider: CoroutineContextProvider
  @Inject lateinit var workchatRepository: WorkchatRepository

  /**
   * Callbacks waiting for the in-flight connection; filled by getChatClient and emptied after each
   * outcome or by disconnect.
   */
  private val initializationCallbacks = mutableListOf<(ChatClient) -> Unit>()
  private val initializationErrorCallbacks = mutableListOf<(Throwable) -> Unit>()
  /**
   * True from the start of a connect attempt until its result or exception is handled, so that no
   * second attempt starts meanwhile.
   */
  private var isInitializing = false

  init {
    Injector.userComponent.inject(this)
  }

  fun getChatClient(onSuccess: (ChatClient) -> Unit, onError: (Throwable) -> Unit = {}) {
    // Both flags must be on; if either is off the caller gets an error at once and nothing is
    // queued.
    if (!featureRouter.isStreamWorkChatEnabled() || !featureRouter.isWorkchatEnabled()) {
      onError(Throwable("WorkChat feature is disabled"))
      return
    }

    // A non-null current user means an earlier connect succeeded, so the client is handed back
    // without reconnecting.
    val currentUser = streamChatClient.getCurrentUser()
    if (currentUser != null) {
      onSuccess(streamChatClient)
      return
    }

    if (isInitializing) {
      initializationCallbacks.add(onSuccess)
      initializationErrorCallbacks.add(onError)
      return
    }

    initializationCallbacks.add(onSuccess)
    initializationErrorCallbacks.add(onError)
    // Success reaches the caller through initializationCallbacks, which already holds onSuccess;
    // the error lambda notifies and clears the queue itself, so the later loop over the error list
    // in initializeStream finds it empty.
    initializeStream(
      onError = { error ->
        initializationErrorCallbacks.forEach { it(error) }
        initializationCallbacks.clear()
        initializationErrorCallbacks.clear()
      },
    )
  }

  fun initializeStream(
    onSuccess: () -> Unit = {},
    onError: (Throwable) -> Unit = {}
  ) {
    // Returns without calling either callback, so a direct call made while connecting does
    // nothing.
    if (isInitializing) return

    if (!featureRouter.isStreamWorkChatEnabled() || !featureRouter.isWorkchatEnabled()) return

    isInitializing = true
    this.coroutineContextProvider.defaultScope().launch {
      try {
        // The image falls back to an empty string when the user has no avatar.
        val tempUser = StreamUser(
          id = user.id.toString(),
          name = user.fullName,
          role = user.role.name,
          image = user.avatar?.getUrlForGivenFormat(90, false) ?: ""
        )
        // A missing token is passed on as an empty string.
        val tokenVM = workchatRepository.getWorkChatToken()
        streamChatClient.connectUser(
          user = tempUser,
          token = tokenVM?.token.orEmpty()
        ).enqueue { result ->
          isInitializing = false
          when (result) {
            is Result.Success -> {
              Timber.d("Stream connection success!")
              onSuccess()
              // Notify all waiting callbacks
              initializationCallbacks.forEach { it(streamChatClient) }
            }
            is Result.Failure -> {
              Timber.e("Error connecting User to Stream: ${result.errorOrNull()?.message}")
              val error = Throwable(result.errorOrNull()?.message)
              onError(error)
              // Notify all waiting callbacks
              initializationErrorCallbacks.forEach { it(error) }
            }
          }
          // Clearing after either outcome means each queued callback fires at most once.
          initializationCallbacks.clear()
          initializationErrorCallbacks.clear()
        }
      } catch (e: Exception) {
        Timber.e("Error connecting User to Stream: ${e.message}")
        // Exceptions from building the user or fetching the token land here; the flag reset and
        // the callbacks then run on the main dispatcher.
        withContext(Dispatchers.Main) {
          isInitializing = false
          onError(e)
          initializationErrorCallbacks.forEach { it(e) }
          initializationCallbacks.clear()
          initializationErrorCallbacks.clear()
        }
      }
    }
  }

  fun disconnect() {
    // The disconnect is enqueued without a result callback, so the token and local state are reset
    // without waiting for it to finish.
    streamChatClient.disconnect(true).enqueue()
    workchatRepository.clearWorkChatToken()
    initializationCallbacks.clear()
    initializationErrorCallbacks.clear()
    isInitializing = false
  }

}
