/*
 * Drives a screen that creates a new task list or edits an existing one, keeping one current
 * ViewState that the attached RenderableView is redrawn from. attachView must run first: it reads
 * the list id and create flag from the saved Bundle and either loads the list from TasksRepository
 * and LocationsRepository or builds an empty one. Nearly every handler acts only once the state is
 * a DataState, copies it with one field changed and passes it to updateState. Repository work runs
 * on a background scope and its result is applied on contextProvider.main. isSaveEnabled, submit,
 * delete and deleteConfirmed read that same DataState to validate, save or remove the list.
 */
package com.valnotix.wiw.tasks.management

import android.os.Bundle
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.location.LocationsItemPickerQueryVM
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.tasks.TasksRepository
import com.valnotix.wiw.tasks.management.CreateUpdateTaskViewState.DataState
import com.valnotix.wiw.tasks.management.CreateUpdateTaskViewState.ModalState
import com.valnotix.wiw.tasks.management.CreateUpdateTaskViewState.ShowDatePicker
import com.valnotix.wiw.tasks.management.CreateUpdateTaskViewState.ShowItemPicker
import com.valnotix.wiw.tasks.management.CreateUpdateTaskViewState.ShowSchedulePicker
import com.valnotix.wiw.tasks.management.CreateUpdateTaskViewState.ShowShiftTemplatePicker
import com.valnotix.wiw.tasks.management.CreateUpdateTaskViewState.TaskCreatedSuccessfullyState
import com.valnotix.wiw.tasks.management.CreateUpdateTaskViewState.TaskDeletionSuccessfulState
import com.valnotix.wiw.tasks.management.CreateUpdateTaskViewState.TaskDeletionUnsuccessfulState
import com.valnotix.wiw.tasks.management.CreateUpdateTaskViewState.TaskUpdatedSuccessfullyState
import com.valnotix.wiw.tasks.models.TaskListVM
import com.valnotix.wiw.tasks.models.TaskVM
import com.valnotix.wiw.tasks.room.toTaskListVM
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.toDayOfWeek
import com.cynovio.core.model.DayOfWeek
import com.cynovio.core.model.User
import com.cynovio.core.model.tasks.TaskListType
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import timber.log.Timber

class TaskCreateUpdateActivityPresenter(
        private val user: User,
        private val repository: TasksRepository,
        private val locationsRepository: LocationsRepository,
        private val contextProvider: CoroutineContextProvider
) : SimplePresenter<RenderableView>() {
  /**
   * Nullable so handlers can run while no view is attached; they then update state without
   * rendering.
   */
  internal var view: RenderableView? = null

  /**
   * Null means a new list; a non-null id makes maybeRefreshData load that list from the
   * repository.
   */
  internal var taskListId: String? = null

  /**
   * Selects between createTaskList and updateTaskList in submit, and picks the rule isSaveEnabled
   * applies.
   */
  var isCreate = false

  /**
   * Stays InitialLoadingState until the first updateState, which is how attachView tells a first
   * attach from a re-attach.
   */
  internal var state: ViewState = ViewState.LoadingState.InitialLoadingState

  /**
   * Returns the current state only when it is a DataState, otherwise null, so every
   * `dataState?.let` handler silently does nothing before data has loaded.
   */
  val dataState: DataState?
    get() {
      return when (val state = state) {
        is DataState -> {
          state
        }
        else -> {
          null
        }
      }
    }

  /**
   * Created once at construction and used by onLocationSelected; the other background calls ask
   * contextProvider for a fresh default scope each time.
   */
  val scope: CoroutineScope = contextProvider.defaultScope()

  /**
   * Set by the edit handlers; in edit mode it alone decides isSaveEnabled, so the list can only be
   * saved after some change.
   */
  private var hasUpdated = false

  override fun attachView(view: RenderableView, savedState: Bundle?) {
    this.view = view
    taskListId = savedState?.getString("androidx.multidex.tasks.createUpdate.key.tasks")
    isCreate = savedState?.getBoolean("androidx.multidex.tasks.createUpdate.key.isCreate") ?: false
    // On a re-attach (for example after the view is recreated) the stored state is re-rendered to
    // the new view rather than reloaded.
    when (state) {
      is ViewState.LoadingState.InitialLoadingState -> {
        maybeRefreshData(savedState)
      }
      else -> updateState(state)
    }
  }

  /**
   * With a saved list id this loads the list in the background; without one it synchronously
   * builds an empty DataState whose type comes from the Bundle, defaulting to TEAM.
   */
  private fun maybeRefreshData(savedState: Bundle?) {
    taskListId?.let {
      contextProvider.defaultScope().launch {
        try {
        val taskDetailsSchema = repository.getTaskListById(taskListId!!)
        val recurrence = taskDetailsSchema.taskList.rrule?.toRecurrence()
        // Fetches every location, then keeps those whose id, as a string, appears in the list's
        // locations; for example stored ["3","7"] with locations 3, 5 and 7 keeps 3 and 7, and a
        // null stored list keeps none.
        val allLocationIds = locationsRepository.listAllLocations(false)
        val locations =
            allLocationIds.filter { taskDetailsSchema.taskList.locations?.contains(it.id.toString()) ?: false }

        val shiftTemplatesSelected = taskDetailsSchema.taskList.shiftTemplates ?: listOf()

        // A missing rrule becomes a default Recurrence, and the two type flags are derived from
        // the stored list type.
        val newState = DataState(
            viewModel = taskDetailsSchema.toTaskListVM(),
            recurrence = recurrence ?: Recurrence(),
            locations = locations,
            shiftTemplates = shiftTemplatesSelected,
            isTeamTypeSelected = taskDetailsSchema.taskList.type == TaskListType.TEAM,
            isShiftTypeSelected = taskDetailsSchema.taskList.type == TaskListType.SHIFT
        )

        Timber.i("editing existing task list $taskDetailsSchema")

        withContext(contextProvider.main) {
          updateState(newState)
        }
        } catch (e: Exception) {
          Timber.e(e, "Error loading task list")
          withContext(contextProvider.main) {
            // Errors are rendered without being stored, so state stays InitialLoadingState and a
            // later attach tries the load again.
            view?.render(ViewState.ErrorState(e))
          }
        }
      }
    } ?: run {
      val type = savedState?.getSerializable("androidx.multidex.tasks.createUpdate.key.type") as TaskListType?
      val taskType = type ?: TaskListType.TEAM

      val taskListVM = TaskListVM(
          type = taskType,
          name = "",
          tasks = listOf()
      )
      updateState(DataState(viewModel = taskListVM))
    }
  }


  /**
   * Users for whom canManage() is true get no query; others get one restricted to their own
   * location ids, an empty list if they have none. Before data has loaded the result is null as
   * well.
   */
  fun getLocationQuery(): LocationsItemPickerQueryVM? {
    return dataState?.let {
      if (user.canManage()) null
      else {
        LocationsItemPickerQueryVM(
            locationIds = user.locations ?: listOf()
        )
      }

    }
  }

  fun onTeamTypeSelected() = dataState?.let {
    Timber.v("teamTypeSelected")
    hasUpdated = true
    updateType(TaskListType.TEAM)
  }

  fun onShiftTypeSelected() = dataState?.let {
    Timber.v("shiftTypeSelected")
    hasUpdated = true
    updateType(TaskListType.SHIFT)
  }

  fun onUpdateTaskListName(name: String) = dataState?.let { state ->
    hasUpdated = true
    updateState(
        state.copy(
            viewModel = state.viewModel?.copy(
                name = name
            )
        )
    )
  }

  fun onRepeatsChanged(repeats: Boolean) = dataState?.let { state ->
    hasUpdated = true
    updateState(
        state.copy(recurrence = state.recurrence.copy(repeats = repeats))
    )
  }

  fun onIntervalChanged(interval: Int) = dataState?.let {
    hasUpdated = true
    // When the chosen interval is Week and no days were set yet, today's day of week is
    // preselected; any days already chosen are kept whatever the new interval is.
    val chosen = Interval.fromInt(interval)
    val updatedDays = if (chosen == Interval.Week) listOf(DateTime.now().toDayOfWeek()) else listOf()
    val retainedDays = if (it.recurrence.daysOfWeek.isNotEmpty()) it.recurrence.daysOfWeek else updatedDays
    updateState(
        it.copy(
            recurrence = it.recurrence.copy(
                interval = chosen,
                daysOfWeek = retainedDays
            )
        )
    )
  }

  /**
   * Shows the day picker with the selected days as their numeric values in string form. Opening
   * the picker already counts as an edit for isSaveEnabled.
   */
  fun onRepeatIntervalClicked() = dataState?.let { state ->
    hasUpdated = true
    view?.let { view ->
      val selectedDays = state.recurrence.daysOfWeek
      view.render(
          ShowItemPicker(
              selectedIds = selectedDays.map { it.value.toString() }
          )
      )
    }
  }

  fun onRepeatDaysSelected(days: List<Int>) = dataState?.let {
    hasUpdated = true
    updateState(
        it.copy(
            recurrence = it.recurrence.copy(
                daysOfWeek = days.map { day -> DayOfWeek.fromValue(day) }
            )
        )
    )
  }

  fun onDateClicked() = dataState?.let { state ->
    view?.let { view ->
      val selectedDate = state.recurrence.date?.toLocalDate() ?: DateTime.now().toLocalDate()
      view.render(ShowDatePicker(selectedDate))
    }
  }

  fun onDateChanged(date: LocalDate) = dataState?.let {
    hasUpdated = true
    // The picked day gets the current local time of day, so the stored date carries a time as
    // well.
    val splitJodaDate = date.toDateTime(LocalTime.now()) //sets the time to now
    updateState(
        it.copy(
            recurrence = it.recurrence.copy(
                date = splitJodaDate
            )
        )
    )
  }

  fun onScheduleClicked() = dataState?.let { state ->
    view?.let { view ->
      view.render(ShowSchedulePicker(state.locations.map { it.id.toString() }))
    }
  }

  fun onLocationSelected(locations: List<Int>) = dataState?.let { state ->
    hasUpdated = true
    Timber.v("onLocationSelected $locations")

    // The chosen ids arrive as ints and are matched against a fresh location fetch; a failed fetch
    // is only logged and the selection is left as it was.
    scope.launch {
      val result = runCatching { locationsRepository.listAllLocations() }
      result.exceptionOrNull()?.let {
        Timber.e(it, "Error fetching locations")
      }

      if (result.isSuccess) {
        val allLocations = result.getOrThrow()
        Timber.v("state locations selected $locations, all locations $allLocations")
        val selectedLocations = allLocations.filter { locations.contains(it.id.toInt()) }
        Timber.d("state locations found $selectedLocations")

        withContext(contextProvider.main) {
          // Reads dataState again on the main context instead of the snapshot captured at the
          // call, so edits made during the fetch are kept and nothing happens if the state is no
          // longer a DataState.
          dataState?.let { current -> updateState(current.copy(locations = selectedLocations)) }
        }
      }
    }
  }

  fun onShiftTemplateClicked() = dataState?.let { state ->
    view?.let { view ->
      view.render(ShowShiftTemplatePicker(state.shiftTemplates.map { it.toString() }))
    }
  }

  fun onShiftTemplatesSelected(shiftTemplates: List<Int>) = dataState?.let {
    hasUpdated = true
    Timber.v("shiftTemplatesSelected $shiftTemplates")
    updateState(
        it.copy(shiftTemplates = shiftTemplates)
    )
  }

  /**
   * Rebuilds the view model with the new type while keeping its name and tasks. TEAM also swaps
   * the recurrence for dailyRepeating, except when the view model is null, in which case the
   * recurrence is kept.
   */
  fun updateType(type: TaskListType) = dataState?.let { state ->
    hasUpdated = true
    Timber.v("updateType $state")
    when (type) {
      TaskListType.TEAM -> {
        if (state.viewModel != null) {
          val taskListVM = TaskListVM(
              //Only the new type and existing data is change to reflect on the displayed data
              tasks = state.viewModel.tasks ?: listOf(),
              type = TaskListType.TEAM, //this is the change selection
              name = state.viewModel.name
          )

          updateState(state.copy(
              viewModel = taskListVM,
              recurrence = dailyRepeating, //Repeats needs to be on for team tasks, lets update it to show the correct radio box
              isTeamTypeSelected = true,
              isShiftTypeSelected = false
          ))
        } else {
          updateState(state.copy(
              viewModel = TaskListVM(
                  //This would be when a list state hasn't been set yet, the view model is null, we preserve the retained state of locations and type
                  type = TaskListType.TEAM,
                  name = ""
              ),
              isTeamTypeSelected = true,
              isShiftTypeSelected = false
          ))
        }

      }
      TaskListType.SHIFT -> {
        if (state.viewModel != null) {
          val taskListVM = TaskListVM(
              //Only the new type and existing data is change to reflect on the displayed data
              tasks = state.viewModel.tasks ?: listOf(),
              type = TaskListType.SHIFT, //this is the change selection
              name = state.viewModel.name
          )
          // With an existing view model the current recurrence is kept, while the null branch
          // below turns repeats off.
          updateState(state.copy(
              //Copy doesn't need to reset recurrence
              viewModel = taskListVM,
              isTeamTypeSelected = false,
              isShiftTypeSelected = true
          ))
        } else {
          updateState(state.copy(
              viewModel = TaskListVM(
                  //This would be when a list state hasn't been set yet, the view model is null, we preserve the retained state of locations and type
                  type = TaskListType.SHIFT,
                  name = ""
              ),
              recurrence = state.recurrence.copy(repeats = false), //repeats default to no repeat, lets update it to show the correct radio box
              isTeamTypeSelected = false,
              isShiftTypeSelected = true
          ))
        }
      }
    }
  }

  fun updateTasksList(tasks: List<TaskVM>) = dataState?.let { state ->
    hasUpdated = true
    Timber.v("updating tasks $tasks")
    updateState(state.copy(
        viewModel = state.viewModel?.copy(
            tasks = tasks
        )
    ))
  }

  /**
   * The only place state is stored: the view is rendered before the field is assigned, and the
   * assignment still happens when no view is attached.
   */
  fun updateState(state: ViewState) {
    Timber.v("state = $state")
    view?.render(state)
    this.state = state
  }

  /**
   * In create mode a name and tasks are required, plus either a valid repeat or the shift type; a
   * shift list with a name, one task and an invalid repeat can save, while a team list in the same
   * state cannot. In edit mode any recorded change enables saving.
   */
  val isSaveEnabled: Boolean
    get() {

      return if (isCreate) {
        when (val currentState = state) {
          is DataState -> {
            val vm = currentState.viewModel
            val repeatValid = currentState.isRepeatValid()
            val shiftTypeSelected = currentState.isShiftTypeSelected
            val isShiftRepeatsValid = repeatValid || shiftTypeSelected
            val hasNon = vm.hasName()
            val hasTaskList = vm.hasTasks()
            Timber.v(
                """
              hasName $hasNon && isShiftRepeatsValid $isShiftRepeatsValid && hasTasks $hasTaskList | vm = $vm
            """.trimIndent())

            if (hasNon && isShiftRepeatsValid && hasTaskList) {
              true
            } else {
              false
            }
          }
          else -> false
        }
      } else {
        hasUpdated
      }
    }


  /**
   * Before saving, tasks with blank names are dropped from a copy of the state. On success the
   * success state is stored through updateState; on failure the error is only rendered, so the
   * DataState stays and submit can be called again.
   */
  fun submit() = dataState?.let { state ->
    if (this.dataState?.viewModel != null) {
      contextProvider.defaultScope().launch {
        if (isCreate) {
          val result = runCatching {
            //clean them up on the last submit
            val taskList = state.viewModel?.tasks ?: listOf()
            val sanitizedTasks =
                state.viewModel?.copy(tasks = taskList.filter { !it.name.isBlank() })
            val sanitizedState = state.copy(viewModel = sanitizedTasks)
            repository.createTaskList(sanitizedState)
          }
          if (result.isSuccess) {
            // Both success states fall back to TEAM when the view model has no type.
            val taskType = state.viewModel?.type ?: TaskListType.TEAM
            Timber.d("Saved a list of $taskType, returning to the list ${state.viewModel}")
            withContext(contextProvider.main) {
              updateState(TaskCreatedSuccessfullyState(taskType))
            }
          }
          result.exceptionOrNull()?.let {
            Timber.e(it, "error creating task list")
            withContext(contextProvider.main) { view?.render(ViewState.ErrorState(it)) }
          }
        } else {
          val result = runCatching {
            //clean them up on the last submit
            val sanitizedTasks = state.viewModel?.copy(
                tasks = (state.viewModel?.tasks ?: listOf()).filter {
                  it.name.isNotBlank()
                }
            )
            val sanitizedState = state.copy(viewModel = sanitizedTasks)
            repository.updateTaskList(sanitizedState)
          }
          if (result.isSuccess) {
            withContext(contextProvider.main) {
              updateState(
                  TaskUpdatedSuccessfullyState(
                      state.viewModel?.type ?: TaskListType.TEAM
                  )
              )
            }
          }
          result.exceptionOrNull()?.let {
            Timber.e(it, "error creating task list")
            withContext(contextProvider.main) { view?.render(ViewState.ErrorState(it)) }
          }
        }
      }
    } else {
      Timber.w("Attempting to submit a null DataState")
    }
  }

  /**
   * Clears the delete dialog by storing the state with modalState set to null.
   */
  fun clearModal() = dataState?.let { state -> updateState(state.copy(modalState = null)) }

  fun sendRefresh() {
    // Posts RefreshTasksEvent on RxBus2 to whatever is subscribed to it.
    RxBus2.send(RefreshTasksEvent)
  }

  /**
   * Does nothing unless the list has a non-empty id. A team list shows its confirmation dialog at
   * once with the number of selected locations; a shift list first asks the repository for the
   * shifts it affects and shows that count.
   */
  fun delete() = dataState?.let {
    val vm = dataState?.viewModel
    val id = vm?.id
    if (vm != null && id != null && id.isNotEmpty()) {
      val scope = contextProvider.defaultScope()
      if (it.isTeamTypeSelected) {
        val locationsCount = it.locations.size
        Timber.v("deleting task will effect $locationsCount schedules")
        updateState(
            it.copy(
                modalState = ModalState.ShowTeamTaskListDeleteDialog(locationsCount)
            )
        )
      } else {
        scope.launch {
          val effectedShifts = repository.getEffectedShifts(id)
          Timber.v("deleting task will effect ${effectedShifts.size} shifts")

          withContext(contextProvider.main) {
            // Applied to a freshly read dataState, so changes made while the shifts were counted
            // are kept.
            dataState?.let { current -> updateState(current.copy(
                modalState = ModalState.ShowShiftTaskListDeleteDialog(effectedShifts.size)
            )) }
          }
        }
      }
    }
  }

  /**
   * Deletes using the DataState captured at the call. Both outcomes are only rendered, never
   * stored, so state remains the DataState; failures are not logged here.
   */
  fun deleteConfirmed() = dataState?.let { state ->
    val vm = dataState?.viewModel
    val id = vm?.id
    if (vm != null && id != null && id.isNotEmpty()) {
      contextProvider.defaultScope().launch {
        val result = runCatching { repository.deleteTaskList(state) }

        result.exceptionOrNull()?.let {
          withContext(contextProvider.main) { view?.render(TaskDeletionUnsuccessfulState(it)) }
        }

        if (result.isSuccess) {
          withContext(contextProvider.main) { view?.render(TaskDeletionSuccessfulState(vm.type)) }
        }
      }
    }
  }
}
