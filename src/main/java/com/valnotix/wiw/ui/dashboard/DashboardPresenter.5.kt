package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.data.shifts.ShiftWithSwapsViewModel
import com.valnotix.wiw.data.shifts.ShiftsRequestBuilder
import com.valnotix.wiw.data.shifts.getAcknowledgeableShifts
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.tasks.queryMapForTasks
import com.valnotix.wiw.ui.dashboard.model.AnnotationViewModel
import com.cynovio.core.api.TasksApi
import com.cynovio.core.model.TimesResponse
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableViewPresenter
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import timber.log.Timber

class DashboardPresenter(
    private val tasksApi: TasksApi,
    private val user: User,
    private val repository: DashboardRepository,
) : RenderableViewPresenter<DashboardViewState>() {

    companion object

    private fun queryForAcknowledgeableShiftsNew() {
        // The query window runs from now to two weeks ahead, so a 1 June start ends on 15 June.
        val min = DateTime.now()

        val shiftRequestBuilder = ShiftsRequestBuilder()
            .startDate(min)
            .endDate(min.plusWeeks(2))
            .userIds(listOf(user.id))
            .includeObjects()
            .includeSwaps()

        scope.launch {
            val acknowledgeableShifts = runCatching {
                val shifts = async { queryShifts(shiftRequestBuilder) }
                val swaps = async { querySwaps() }

                val allShifts = shifts.await()
                // Both requests were started above and run concurrently; awaiting the swaps
                // Deferred for each shift waits only the first time and then returns the same
                // list, which is filtered down to the swaps for that shift.
                allShifts.map { shift ->
                    ShiftWithSwapsViewModel.copyWithSwaps(
                        swaps.await().filter { it.shiftId == shift.id },
                        shift
                    )
                }
            }.onFailure {
                // Failure is only logged, and nothing is rendered.
                Timber.e(it, "Failed to fetch shifts for acknowledgement")
            }.onSuccess { shifts ->
                val requests = shifts.getAcknowledgeableShifts()
                if (requests.isNotEmpty()) {
                    // Shown only when at least one shift is acknowledgeable, but the full shift
                    // list is passed on; an absent view skips rendering.
                    view?.render(DashboardViewState.ShowShiftConfirmation(shifts))
                }
            }

        }
    }

    internal suspend fun getScheduledTasks(): CompositeTaskListVM {
        // Any failure is logged and replaced by an empty task list, so callers never receive an
        // exception.
        return runCatching {
            val weekStart = DateTime.now()
            val queryMap = queryMapForTasks(weekStart, null, true)

            val tasksResponse = tasksApi.getScheduledTaskLists(queryMap)
            CompositeTaskListVM(tasksResponse)

        }.onFailure { logToMercury("scheduledTasks", it) }
            .getOrElse { CompositeTaskListVM() }
    }

    /**
     * Returns null instead of throwing when the repository call fails.
     */
    internal suspend fun getTimes(): TimesResponse? =
        runCatching { repository.getTimes() }
            .onFailure { logToMercury("timesSingle", it) }
            .getOrNull()

    internal suspend fun getAnnotations(): List<AnnotationViewModel>? =
        runCatching { repository.getAnnotations() }
            .onFailure { logToMercury("annotationsSingle", it) }
            .getOrNull()

}
