/*
 * Loads users and positions for an employee list screen, filters them, attaches each user's
 * positions and renders rows grouped under letter headers. attachView reads the list type and
 * guided-schedule flag from the saved bundle, subscribes to the event bus, then either re-renders
 * the state it already holds or starts an initial load. A RefreshEmployee bus event or a swipe
 * triggers a forced reload that keeps current content instead of showing the full-screen loader.
 * Fetching runs in the presenter scope, and results or errors are pushed on the main context. Bus
 * subscriptions are cleared on detach and registered again on the next attach.
 */
package com.valnotix.wiw.employee.management

import android.annotation.SuppressLint
import android.os.Bundle
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.employee.RefreshEmployee
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@SuppressLint("MissingSuperCall")
class EmployeeListFragmentPresenter(
    private val usersRepository: UsersRepository,
    private val positionsRepository: PositionsRepository,
    private val currentUser: User,
    private val account: Account,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

  /**
   * Chooses the activation filter: NORMAL keeps activated users, PENDING keeps non-activated ones,
   * and any other value skips that filter; it falls back to NORMAL when the bundle lacks the key.
   */
  private var type = Type.NORMAL
  private var fromGuidedSchedule = false

  private var disposables = CompositeDisposable()

  override fun attachView(view: RenderableView, savedInstanceState: Bundle?) {
    super.attachView(view, savedInstanceState)

    type =
        (savedInstanceState?.getSerializable(
            "com.valnotix.wiw.employee.management.list.fragment.argType") as? Type)
            ?: Type.NORMAL
    fromGuidedSchedule =
        savedInstanceState?.getBoolean(
            "com.valnotix.wiw.employee.management.list.from_guided_schedule") ?: false

    registerListeners()

    // A state already held from an earlier attach is re-rendered without a network call, so only
    // the initial loading state leads to a fetch.
    if (state !is ViewState.LoadingState.InitialLoadingState) {
      updateState(state)
    } else {
      refreshData()
    }
  }

  override fun detachView() {
    super.detachView()
    // clear, unlike dispose, leaves the CompositeDisposable usable, so the next attachView can add
    // its subscription again.
    disposables.clear()
  }

  private fun registerListeners() {
    disposables.add(
        RxBus2.toObservable()
            .subscribe {
              if (it is RefreshEmployee) {
                // Forces a repository refresh but leaves the current list on screen until new data
                // arrives.
                refreshData(forceRefresh = true, showLoading = false)
              }
            })
  }

  private fun refreshData(forceRefresh: Boolean = false, showLoading: Boolean = true) {
    if (showLoading) {
      view?.render(ViewState.LoadingState.InitialLoadingState)
    }
    scope.launch {
      // Both fetches run one after the other inside a single runCatching, so a failure in either
      // drops both results and leads to the error state.
      val result = runCatching {
        val allUsers = usersRepository.listAllUsers(true, forceRefresh)
        val allPositions = positionsRepository.listAllPositions(forceRefresh = forceRefresh)
        return@runCatching allUsers to allPositions
      }

      result.exceptionOrNull()?.let {
        Timber.e(it, "Error fetching users for employee list.")
      }

      result
          .onSuccess { (allUsers, allPositions) ->
            val allowedUsers =
                allUsers
                    .filterUserListByNonDeletedUsers()
                    .filterListByPrivacySetting(account)
                    .let {
                      // If the user is non-managerial, filter by their locations
                      if (!currentUser.canManage()) {
                        // Managers skip this step; other users see only people who share at least
                        // one location id with them, and a null location list leaves nobody.
                        it.filterUserListByLocationIds(currentUser.locations ?: emptyList())
                      } else
                          it
                    }
                    .let {
                      // Set appropriate list based on type
                      when (type) {
                        Type.NORMAL -> it.filterUserListByActivationStatus(isActivated = true)
                        Type.PENDING -> it.filterUserListByActivationStatus(isActivated = false)
                        else -> it
                      }
                    }

            val filteredUsers = allowedUsers.attachPositionsToUsers(allPositions)

            withContext(contextProvider.main) {
              updateState(
                  EmployeeListFragmentDataState(
                      usersHeadersList = filteredUsers.prepareUserListForAdapter(),
                      currentUser = currentUser,
                      showGuidedScheduleTooltip = fromGuidedSchedule
                  ))
            }
          }
          .onFailure { error ->
            withContext(contextProvider.main) { view?.render(ViewState.ErrorState(error)) }
          }
    }
  }

  fun dismissTooltip() =
      (state as? EmployeeListFragmentDataState)?.let { currentState ->
        state = currentState.copy(showGuidedScheduleTooltip = false)
      }

  fun onSwipeRefresh() {
    view?.render(ViewState.LoadingState.ActionLoadingState)
    refreshData(forceRefresh = true, showLoading = false)
  }

  private fun List<User>.filterUserListByNonDeletedUsers() = this.filterNot { it.isDeleted }

  private fun List<User>.filterUserListByLocationIds(locationIds: List<Long>) =
      this.filter { user ->
        user.locations.orEmpty().any { userLocationId ->
          locationIds.any { activeLocationId -> userLocationId == activeLocationId }
        }
      }

  private fun List<User>.filterUserListByActivationStatus(isActivated: Boolean) =
      this.filter { user -> user.isActivated() == isActivated }

  private fun List<User>.filterListByPrivacySetting(
      account: Account?
  ): List<User> {
    // A null account, missing settings or missing privacy block all count as privacy disabled.
    val privacyEnabled = account?.settings?.privacy?.enabled == true
    return this.filter { user ->
      // If Privacy Settings are enabled, employees should only be allowed to see supervisors,
      // all other users can be seen no matter what the privacy setting is
      if (currentUser.role == User.Role.EMPLOYEE && privacyEnabled) {
        user.canSupervise()
      } else {
        true
      }
    }
  }

  private fun List<User>.attachPositionsToUsers(
      allPositions: List<PositionVM>
  ): List<UserPositionVM> {
    return this.map {
      UserPositionVM(
          user = it,
          positions =
          allPositions.filter { position -> it.positions.orEmpty().contains(position.id) }.sortedBy {
            it.name // Alphabetically sort the positions by name
          })
    }
  }

  private fun List<UserPositionVM>.prepareUserListForAdapter(): List<Any> {
    val result = mutableListOf<Any>() // each group is preceded by its initial letter as a header
    // A value of 0, or a missing setting, sorts and groups by first name; any other value uses
    // last name.
    val sortEmployees = account.settings?.schedule?.sortEmployees ?: 0
    val sorted = sortEmployees(this, sortEmployees)

    val grouped =
        sorted.groupBy {
          when (sortEmployees) {
            0 -> it.user.firstName.take(1)
            else -> it.user.lastName.take(1)
          }.uppercase(Locale.getDefault())
        }

    grouped.entries.forEach { entry ->
      result.add(entry.key)
      result.addAll(entry.value)
    }

    return result
  }

  private fun sortEmployees(list: List<UserPositionVM>, sortEmployees: Int) = when (sortEmployees) {
      // Sorting on lowercase names makes upper and lower case initials sort together, so each
      // uppercase header gathers one unbroken run of users.
      0 -> list.sortedBy { it.user.firstName.lowercase(Locale.getDefault()) }
      else ->  list.sortedBy { it.user.lastName.lowercase(Locale.getDefault()) }
    }
}
