/*
 * Drives a screen that creates a new annotation or edits an existing one, keeping the chosen
 * color, date range and locations across renders. attachView reads the annotation id from saved
 * state. It then re-renders a retained state, or loads the annotation, or renders an empty data
 * state when the id is not positive, and it subscribes to color-picked events on RxBus2.
 * saveAnnotation acts only once the state is a data state and routes to update or create through
 * isEditing. Each repository call runs on the presenter scope and switches to the main context
 * before rendering success or error, while extractLocations feeds the location fields read at save
 * time.
 */
package com.valnotix.wiw.annotations

import android.os.Bundle
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.annotations.AnnotationsRepository
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.picker.colorpicker.ColorPickerBottomDialogFragment
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.withTimeAtEndOfDay
import com.cynovio.core.model.UpdateAnnotationRequestDataModel
import com.cynovio.core.model.User
import com.cynovio.core.util.ColorUtils
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import timber.log.Timber

class AnnotationCreateUpdatePresenter(
    private val annotationsRepository: AnnotationsRepository,
    private val locationsRepository: LocationsRepository,
    private val currentUser: User,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    private val disposables = CompositeDisposable()

    /**
     * -1 means no annotation is being edited, and any id above zero puts the presenter in edit
     * mode through isEditing.
     */
    private var annotationId = -1L

    private var color = "#cccccc"
    /**
     * An edit keeps the annotation's stored color unless a color-picked event has set this flag.
     */
    private var colorUpdated = false
    /**
     * Null together with isAllLocations set to true stands for all locations; otherwise this holds
     * the selected location ids as Longs.
     */
    var locations: List<Long>? = null
    /**
     * The default range covers today, from the start of the day to the end of the day.
     */
    var startDate: DateTime = DateTime.now().withTimeAtStartOfDay()
    var endDate: DateTime = DateTime.now().withTimeAtEndOfDay()
    private var isAllLocations = true


    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // A missing bundle or key yields -1, so the screen opens in create mode.
        annotationId = savedState?.getLong("rx.android.annotations.createUpdate.args.annotation") ?: -1L

        // If a state survives from an earlier attach, it is rendered again instead of fetching the
        // annotation once more.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            maybeLoadData()
        }

        // detachView clears this subscription, so color events are handled only while a view is
        // attached.
        registerBus()
    }

    override fun detachView() {
        disposables.clear()
        super.detachView()
    }

    private fun registerBus() {
        // Clearing first keeps a repeated attachView from leaving two subscriptions that would
        // each handle the same event.
        disposables.clear()
        disposables.add(RxBus2.toObservable()
            .filter { it is ColorPickerBottomDialogFragment.ColorPickedEvent }
            .map { it as ColorPickerBottomDialogFragment.ColorPickedEvent }
            .subscribe {
                colorUpdated = true
                color = ColorUtils.getColorString(it.color)
                view?.render(ColorSelectedState(color))
            }
        )
    }

    private fun maybeLoadData() {
        if (annotationId > 0) {
            view?.render(ViewState.LoadingState.ActionLoadingState)
            scope.launch {
                runCatching {
                    annotationsRepository.getAnnotation(annotationId)
                }.onFailure {
                    Timber.e(it, "Error fetching annotation")
                    withContext(contextProvider.main) {
                        view?.render(ViewState.ErrorState(it))
                    }
                }.onSuccess { annotation ->
                    locations = annotation.locations?.map { it.id.toLong() }
                    startDate = annotation.startDate
                    endDate = annotation.endDate

                    withContext(contextProvider.main) {
                        updateState(AnnotationCreateUpdateDataState(annotation))
                    }
                }
            }
        } else {
            // Create mode still needs a data state, because saveAnnotation does nothing while any
            // other state is current.
            updateState(AnnotationCreateUpdateDataState(annotation = null))
        }
    }

    /**
     * Returns null without rendering or saving when the current state is not an
     * AnnotationCreateUpdateDataState, for example while the annotation is still loading.
     */
    fun saveAnnotation(
        title: String,
        message: String? = null,
        announcement: Boolean = false,
        businessClosed: Boolean = false,
        noTimeOff: Boolean = false
    ): Unit? = (state as? AnnotationCreateUpdateDataState)?.let {
           view?.render(ViewState.LoadingState.ActionLoadingState)
           val annotation = it.annotation

           // Edit mode builds the update from the loaded annotation and overrides its fields with
           // the form values.
           if (isEditing() && annotation != null) {
               // When all locations apply, an empty list is sent and the allLocations flag carries
               // the meaning.
               updateAnnotation(
                   annotation.toUpdateDataModel(
                       title = title,
                       message = message,
                       color = if (colorUpdated) color else annotation.color,
                       announcement = announcement,
                       businessClosed = businessClosed,
                       noTimeOff = noTimeOff,
                       allLocations = showAllLocations(),
                       locations = if (showAllLocations()) emptyList() else locations,
                       startDate = startDate,
                       endDate = endDate
                   )
               )
           } else if (!isEditing()){
               // Unlike the update path, the locations are passed even when all locations apply.
               createAnnotation(
                   title,
                   message,
                   announcement,
                   businessClosed,
                   noTimeOff,
                   isAllLocations = showAllLocations(),
                   locations = locations
               )
           }
       }

    private fun updateAnnotation(annotation: UpdateAnnotationRequestDataModel) {
        scope.launch {
            runCatching {
                annotationsRepository.updateAnnotation(annotation)
            }.onFailure {
                // This block only logs; the later onFailure renders the error, and onSuccess is
                // skipped for a failed result.
                Timber.e(it, "Failed to update annotation")
            }.onSuccess {
                withContext(contextProvider.main) {
                    view?.render(SuccessState(it))
                }
            }.onFailure { throwable ->
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(throwable))
                }
            }
        }
    }

    private fun createAnnotation(
        title: String,
        message: String? = null,
        isAnnouncement: Boolean = false,
        isBusinessClosed: Boolean = false,
        isNoTimeOff: Boolean = false,
        isAllLocations: Boolean = false,
        locations: List<Long>? = null
    ) {
        scope.launch {
            runCatching {
                // Uses the presenter's current color and dates; a null message becomes an empty
                // string and null locations become an empty list.
                annotationsRepository.createAnnotation(
                    title = title,
                    message = message.orEmpty(),
                    color = color,
                    announcement = isAnnouncement,
                    businessClosed = isBusinessClosed,
                    noTimeOff = isNoTimeOff,
                    startDate = startDate,
                    endDate = endDate,
                    allLocations = isAllLocations,
                    locations = locations ?: emptyList()
                )
            }.onFailure {
                Timber.e(it, "Failed to create Annotation")
            }.onSuccess { annotation ->
                withContext(contextProvider.main) {
                    view?.render(SuccessState(annotation))
                }
            }.onFailure { throwable ->
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(throwable))
                }
            }
        }
    }

    fun extractLocations(ids: List<Long>) {
        // An empty selection, or one containing ALL_ITEMS_ID, is treated as all locations and
        // drops any specific ids. For example, picking ids 4 and ALL_ITEMS_ID sets locations to
        // null.
        if (ids.isEmpty() || ids.contains(SchedulerFiltersActivity.ALL_ITEMS_ID)) {
            locations = null
            isAllLocations = true

            view?.render(LocationsSelectedState(emptyList()))
        } else {
            scope.launch {
                runCatching {
                    locationsRepository.getLocationsById(ids)
                }.onFailure {
                    Timber.e(it, "Failed to extract locations")
                    withContext(contextProvider.main) {
                        view?.render(ViewState.ErrorState(it))
                    }
                }.onSuccess { locations ->
                    isAllLocations = false
                    // Qualified with the class name because the lambda parameter shadows the
                    // locations property.
                    this@AnnotationCreateUpdatePresenter.locations = locations.map { it.id.toLong() }
                    withContext(contextProvider.main) {
                        view?.render(LocationsSelectedState(locations))
                    }
                }
            }
        }
    }

    /**
     * All locations count only for users who can manage; for other users this returns false even
     * when isAllLocations is true.
     */
    fun showAllLocations(): Boolean = currentUser.canManage() && isAllLocations
    fun showSpecialCaseItemForLocationPicker(): Boolean = currentUser.canManage()

    fun getUsersLocations(): List<Long>? {
        return currentUser.locations
    }

    fun isEditing(): Boolean = annotationId > 0

    fun isAnnotationReadyForSubmission(
        title: String,
        isAnnouncement: Boolean,
        isBusinessClosed: Boolean,
        isNoTimeOff: Boolean): Boolean {
        if (title.isEmpty()) {
            return false
        }

        // At least one of the three annotation types must be chosen.
        if (!isAnnouncement && !isBusinessClosed && !isNoTimeOff) {
            return false
        }

        // For a user who cannot manage, showAllLocations is false. An explicitly empty list of
        // locations then blocks submission, while a null list passes this check.
        if (!showAllLocations() && this.locations?.isEmpty() == true && !currentUser.canManage()) {
            return false
        }

        return true
    }
}
