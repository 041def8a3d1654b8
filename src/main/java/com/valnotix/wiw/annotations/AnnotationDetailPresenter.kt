/*
 * Shows one annotation: it loads the annotation by id, deletes it, opens the edit screen, decides
 * whether it is editable, and fetches linked documents for display. Each network action first
 * renders a loading state. It then runs the repository call in the presenter's coroutine scope
 * inside runCatching, and switches to the main context before rendering success or error. Delete,
 * edit and editability read the current state, so they do nothing until refreshData has produced
 * an AnnotationDetailDataState.
 */
package com.valnotix.wiw.annotations

import android.content.Context
import android.os.Bundle
import com.valnotix.wiw.data.annotations.AnnotationsRepository
import com.valnotix.wiw.documents.DocumentsLogger
import com.valnotix.wiw.documents.DocumentsRepository
import com.valnotix.wiw.documents.data.getUrlPatternForEnvironment
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AnnotationDetailPresenter(private val annotationsRepository: AnnotationsRepository,
                                private val documentsRepository: DocumentsRepository,
                                private val currentUser: User,
                                @DocumentsLogger private val documentLogger: (String, String) -> Unit,
                                private val apiEnvironment: APIEnvironment,
                                private val contextProvider: CoroutineContextProvider) : RenderableViewPresenter(contextProvider) {

    /**
     * The id that refreshData requests; attachView sets it, so attachView must run before any
     * refresh.
     */
    private var annotationId: Long = -1L

    override fun attachView(view: RenderableView, savedInstanceState: Bundle?) {
        super.attachView(view, savedInstanceState)
        // With no saved bundle the id stays -1 and is passed to the repository unchanged.
        annotationId = savedInstanceState?.getLong("com.valnotix.wiw.annotations.detail.args.annotationId") ?: -1L

        // A state other than initial loading is re-rendered as is, so a recreated view shows the
        // existing data without a new request.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            refreshData()
        }
    }

    fun refreshData() {
        // The loading state is rendered on the calling thread before the coroutine starts.
        view?.render(ViewState.LoadingState.ActionLoadingState)
        scope.launch {
            val result = runCatching {
                annotationsRepository.getAnnotation(annotationId)
            }

            result.onFailure { throwable ->
                Timber.e(throwable, "Failed to fetch annotation")
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(throwable))
                }
            }.onSuccess { annotation ->
                withContext(contextProvider.main) {
                    // updateState stores the loaded annotation, which the delete, edit and
                    // editability checks depend on.
                    updateState(AnnotationDetailDataState(annotation))
                }
            }
        }
    }

    /**
     * Returns null and renders nothing when no annotation is loaded; otherwise it returns the
     * launched job.
     */
    fun deleteAnnotation(): Job? = (state as? AnnotationDetailDataState)?.let { dataState ->
        view?.render(ViewState.LoadingState.ActionLoadingState)
        scope.launch {
            val result = runCatching {
                annotationsRepository.deleteAnnotation(dataState.annotation.id)
            }
            result.onFailure { throwable ->
                Timber.e(throwable, "Error deleting annotation")
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(throwable))
                }
            }.onSuccess {
                withContext(contextProvider.main) {
                    // Success renders a dedicated deleted state instead of a data state.
                    view?.render(SuccessfullyDeletedAnnotationState)
                }
            }
        }
    }

    /**
     * Builds an edit intent for the loaded annotation's id and hands it to the view through a
     * render state.
     */
    fun onEditClicked(context: Context) = (state as? AnnotationDetailDataState)?.let {
        val intent = AnnotationCreateUpdateActivity.IntentBuilder(context)
                .annotation(it.annotation.id).build()
        view?.render(EditAnnotationState(intent))
    }

    /**
     * A managing user can always edit; otherwise the user must be able to supervise the
     * annotation's locations, and null locations are checked as an empty list.
     */
    fun isEditable(): Boolean = (state as? AnnotationDetailDataState)?.let {
        currentUser.canManage()
                || currentUser.canSupervise(it.annotation.locations?.map { location -> location.id } ?: listOf())
    } ?: false

    /**
     * Only the url is lowercased, using the default locale, before the substring check.
     */
    fun isDocumentLink(url: String): Boolean = url.lowercase(Locale.getDefault())
            .contains(getUrlPatternForEnvironment(apiEnvironment))

    fun fetchDocument(url: String) {
        view?.render(DocumentLoadingState)

        // The url is logged before the request, so it is recorded even when fetching fails.
        documentLogger.invoke("annotationDetail", url)
        scope.launch {
            val result = runCatching {
                documentsRepository.getDocumentForDisplay(url)
            }

            result.onFailure { throwable ->
                Timber.e(throwable, "Failed to fetch document for display")
                withContext(contextProvider.main) {
                    view?.render(DocumentErrorState(throwable))
                }
            }.onSuccess {
                withContext(contextProvider.main) {
                    view?.render(DocumentLoadedState(it))
                }
            }
        }
    }

}
