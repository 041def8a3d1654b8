/*
 * Drives a screen that creates a new tag or edits an existing one and renders each outcome on a
 * RenderableView. attachView reads a tag id from the saved bundle. With an id, the tag is loaded
 * through TagsRepository in editing mode. Without one, a blank tag for the current account is
 * built. The resulting TagCreateUpdateDataState is the shared state that the name, save, delete
 * and modal handlers read and copy, and those handlers do nothing while any other state is held.
 */
package com.valnotix.wiw.tags

import android.os.Bundle
import com.google.gson.Gson
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.ApiErrorResponse
import com.cynovio.core.model.ApiErrorV2
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

class TagCreateUpdatePresenter(
    private val tagsRepository: TagsRepository,
    private val account: Account,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Null until attachView reads it from the saved bundle; a null id means a new tag is being
     * created.
     */
    private var tagId: String? = null
    /**
     * Evaluated when the presenter is built, before tagId is set, so it starts false;
     * maybeFetchTag recomputes it after the id has been read.
     */
    internal var isEditing = tagId != null

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        tagId = savedState?.getString("com.valnotix.wiw.tags.createUpdate.args.id")

        // Any state other than the initial loading one is rendered again as it is, so the tag is
        // fetched only on the first attach.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            maybeFetchTag()
        }
    }

    private fun maybeFetchTag(forceRefresh: Boolean = false) {
        // A local copy lets the coroutine use the id read at this moment; the !! below holds
        // because isEditing was just derived from this same value.
        val tmpTagId = tagId
        isEditing = tagId != null
        if (isEditing) {
            // Loading is shown before the request; success replaces it with the data state, and
            // failure replaces it with an error state.
            view?.render(ViewState.LoadingState.ActionLoadingState)
            scope.launch {
                runCatching { tagsRepository.getTag(tmpTagId!!) }
                    .let { result ->
                        result.exceptionOrNull()?.let { Timber.e(it, "Error fetching tag.") }
                        result.onSuccess {
                            withContext(contextProvider.main) {
                                updateState(TagCreateUpdateDataState(it, isEditing))
                            }
                        }
                        result.onFailure {
                            withContext(contextProvider.main) {
                                view?.render(ViewState.ErrorState(it))
                            }
                        }
                    }
            }
        } else {
            // A new tag needs no request: an empty TagVM tied to the account id becomes the state
            // at once.
            updateState(TagCreateUpdateDataState(TagVM(accountId = account.id), isEditing))
        }
    }

    /**
     * Assigns state directly rather than through updateState, and does nothing until a data state
     * exists.
     */
    fun onNameChanged(name: String) =
        (state as? TagCreateUpdateDataState)?.let {
            state = it.copy(tag = it.tag.copy(name = name))
        }

    /**
     * Returns null when there is no data state yet, otherwise the launched Job; isEditing chooses
     * updateTag or createTag, and both share the same success and error handling.
     */
    fun onSaveTagClicked(): Job? {
        val dataState = state as? TagCreateUpdateDataState ?: return null

        if (isEditing) {
            return scope.launch {
                runCatching { tagsRepository.updateTag(dataState.tag) }
                    .let { result ->
                        result.exceptionOrNull()?.let { Timber.e(it, "Error updating tag.") }
                        result.onSuccess {
                            withContext(contextProvider.main) {
                                view?.render(SuccessfullySavedTagState)
                            }
                        }
                        result.onFailure {
                            withContext(contextProvider.main) {
                                handleError(it)
                            }
                        }
                    }
            }
        } else {
            return scope.launch {
                runCatching { tagsRepository.createTag(dataState.tag) }
                    .let { result ->
                        result.exceptionOrNull()?.let { Timber.e(it, "Error creating tag.") }
                        result.onSuccess {
                            withContext(contextProvider.main) {
                                view?.render(SuccessfullySavedTagState)
                            }
                        }
                        result.onFailure {
                            withContext(contextProvider.main) {
                                handleError(it)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Only opens the confirmation modal; the repository call happens in deleteTag.
     */
    fun onDeleteTagClicked() =
        (state as? TagCreateUpdateDataState)?.let {
            updateState(it.copy(modalState = TagCreateUpdateModalState.DeleteTagModalState))
        }

    fun deleteTag() =
        (state as? TagCreateUpdateDataState)?.let {
            scope.launch {
                // The outer it is the current data state, whose tag id is sent; the it inside the
                // Timber lambda is the exception. Failures here bypass handleError and always
                // render a generic error.
                runCatching { tagsRepository.deleteTag(it.tag.id) }
                    .let { result ->
                        result.exceptionOrNull()?.let { Timber.e(it, "Error deleting tag.") }
                        result.onSuccess {
                            withContext(contextProvider.main) {
                                view?.render(SuccessfullyDeletedTagState)
                            }
                        }
                        result.onFailure {
                            withContext(contextProvider.main) {
                                view?.render(ViewState.ErrorState(it))
                            }
                        }
                    }
            }
        }

    /**
     * Clearing modalState closes whichever modal is open, delete or duplicate.
     */
    fun dismissModal() =
        (state as? TagCreateUpdateDataState)?.let {
            updateState(it.copy(modalState = null))
        }

    fun isDeleteVisible(): Boolean {
        return isEditing
    }

    fun isSaveEnabled(): Boolean {
        // False without a data state or with a null or blank name, so a name of "  " disables
        // saving.
        return (state as? TagCreateUpdateDataState)?.tag?.name.isNullOrBlank().not()
    }

    /**
     * Does nothing when the state is not a data state, so an error arriving then is dropped
     * without rendering.
     */
    internal fun handleError(error: Throwable) =
        (state as? TagCreateUpdateDataState)?.let { currentState ->
            if (error is HttpException) {
                // The body is read as text and parsed with Gson; a missing body parses to null and
                // falls to the generic error. Only the first error's code is checked, and only
                // when that error is an ApiErrorV2.
                val errorBody = error.response()?.errorBody()?.string()
                val responseError = Gson().fromJson(errorBody, ApiErrorResponse::class.java)

                // An INVALID_ARGUMENT error code is shown as the duplicate tag modal
                when ((responseError?.errors?.firstOrNull() as? ApiErrorV2)?.code) {
                    "INVALID_ARGUMENT" -> {
                        updateState(currentState.copy(modalState = TagCreateUpdateModalState.DuplicateTagErrorModalState))
                    }
                    else -> {
                        view?.render(ViewState.ErrorState(error))
                    }
                }
            } else {
                // Any failure that is not an HttpException goes straight to the generic error
                // state.
                view?.render(ViewState.ErrorState(error))
            }
        }
}
