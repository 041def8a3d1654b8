/*
 * Drives the documents screen by turning repository Singles into DocumentsViewState renders.
 * loadDocuments fetches the list, toggles pull-to-refresh only when refreshing, and then renders
 * the sorted documents, an empty state or the error. loadFile downloads one document behind a
 * loading dialog and hands the file to the view. All subscriptions share one CompositeDisposable,
 * and downloaded files are remembered so that detachView can dispose the work and delete them.
 */
package com.valnotix.wiw.documents

import android.os.Bundle
import androidx.core.util.Pair
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.io.File

@OpenForTesting
class DocumentsPresenter(
    private val documentsRepository: DocumentsRepository,
    private val schedulerProviderV2: SchedulerProviderV2,
    private val currentUser: User
) : SimplePresenter<DocumentsView>() {

    private var view: DocumentsView? = null
    /**
     * After detachView disposes this, anything added later is disposed immediately, so this
     * presenter instance does no further loading after detach.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds every file delivered by loadFile, kept only so that detachView can delete it.
     */
    private val files = mutableListOf<File>()

    override fun attachView(view: DocumentsView, savedState: Bundle?) {
        this.view = view
    }

    fun loadDocuments(isRefreshing: Boolean) {
        compositeDisposable +=
            documentsRepository
                .listDocumentsSingle(isRefreshing)
                .compose(schedulerProviderV2.singleScheduler())
                .doOnSubscribe {
                    // Non-refresh loads skip both spinner states, so only the result or the error
                    // is rendered.
                    if (isRefreshing) {
                        view?.render(DocumentsViewState(showPullToRefresh = true))
                    }
                }
                .doOnError {
                    if (isRefreshing) {
                        view?.render(DocumentsViewState(hidePullToRefresh = true))
                    }
                }
                .doOnSuccess {
                    if (isRefreshing) {
                        view?.render(DocumentsViewState(hidePullToRefresh = true))
                    }
                }
                .subscribe(
                    { documents ->
                        if (documents.isNotEmpty()) {
                            // Sorts by filename, ignoring case; for example, b.pdf, A.doc, c.txt
                            // renders as A.doc, b.pdf, c.txt.
                            val sorted = documents.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.filename })
                            view?.render(DocumentsViewState(showDocuments = sorted))
                        } else {
                            view?.render(DocumentsViewState(showEmpty = true))
                        }
                    },
                    {
                        // This runs after doOnError has already hidden the refresh indicator, so
                        // the error shows on a settled screen.
                        view?.render(DocumentsViewState(showError = it))
                    }
                )
    }

    fun loadFile(documentVM: DocumentVM) {
        compositeDisposable +=
            documentsRepository
                .downloadDocumentSingle(documentVM)
                // The loader is shown and hidden on the main thread, in order, before the file is offered.
                .compose(schedulerProviderV2.singleScheduler())
                .doOnSubscribe {
                    view?.render(DocumentsViewState(showLoadingDialog = true))
                }
                .doOnError {
                    view?.render(DocumentsViewState(hideLoadingDialog = true))
                }
                .doOnSuccess {
                    view?.render(DocumentsViewState(hideLoadingDialog = true))
                }
                .subscribe(
                    {
                        // The file is tracked before rendering, so it is still deleted on detach
                        // even if the view is already gone.
                        files.add(it)
                        view?.render(DocumentsViewState(displayDocument = Pair(it, documentVM)))
                    },
                    { view?.render(DocumentsViewState(showError = it)) }
                )
    }

    /**
     * Gives the same friendly role name that the module's logger sends as userRole.
     */
    fun getUserRoleForMercuryLogging() : String {
        return currentUser.role.friendlyName
    }

    override fun detachView() {
        super.detachView()
        view = null
        compositeDisposable.dispose()
        // Files are deleted after disposing, so any download still in flight is cancelled first.
        files.forEach { it.delete() }
    }
}
