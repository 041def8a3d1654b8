/*
 * Chooses the tabs for the employee list and answers the activity's menu and search questions.
 * attachView reads the tab position and guided-schedule flag from the bundle. It then builds the
 * tabs on the initial loading state, or otherwise pushes the current state again. Supervisors get
 * an employees tab and a pending tab; other users get a single employees tab.
 */
package com.valnotix.wiw.employee.management

import android.annotation.SuppressLint
import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.sites.CloseSearchViewState
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

@SuppressLint("MissingSuperCall")
class EmployeeListActivityPresenter(
  private val currentUser: User,
  private val account: Account,
  private val featureRouter: FeatureRouter,
  private val appPreferences: AppPreferences,
  private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

  /**
   * Set once from the current user; it decides the number of tabs, whether the tab strip shows,
   * the title and whether add is visible.
   */
  private val isSupervisor = currentUser.canSupervise()
  private var startingPosition: Int = 0
  private var fromGuidedSchedule: Boolean = false

  override fun attachView(view: RenderableView, savedState: Bundle?) {
    super.attachView(view, savedState)

    // A missing bundle or key gives 0, the first tab; startOnPendingUsers stores 1.
    startingPosition = savedState?.getInt(EmployeeListActivityKeys.ARG_TAB_POSITION) ?: 0
    fromGuidedSchedule = savedState?.getBoolean(EmployeeListActivityKeys.ARG_FROM_GUIDED_SCHEDULE) ?: false

    // Tabs are built only on the first attach; a later attach pushes the existing state again
    // instead of creating new fragments.
    if (state is ViewState.LoadingState.InitialLoadingState) {
      buildTabs()
    } else {
      updateState(state)
    }
  }

  private fun buildTabs() {
    if (isSupervisor) {
      val builder = EmployeeListFragment.FragmentBuilder(Type.NORMAL)

      // The guided-schedule flag is applied only to the employees tab, never to the pending tab.
      if (fromGuidedSchedule) {
        builder.fromGuidedSchedule()
      }

      val pendingFragment = EmployeeListFragment.FragmentBuilder(Type.PENDING).build()

      // Titles line up with tabs by index: 0 is employees and 1 is pending.
      val titles = listOf(R.string.employees, R.string.pending)
      val tabs = listOf(builder.build(), pendingFragment)

      updateState(
        EmployeeListActivityDataState(
          isSupervisor = isSupervisor,
          tabs = tabs,
          titles = titles,
          startingPosition = startingPosition
        )
      )
    } else {
      // A non-supervisor gets one employees tab, so a stored position of 1 has no matching tab
      // here.
      val tabs = listOf<EmployeeListFragment>(EmployeeListFragment.FragmentBuilder(Type.NORMAL).build())
      val titles = listOf(R.string.employees)

      updateState(
        EmployeeListActivityDataState(
          isSupervisor = isSupervisor,
          tabs = tabs,
          titles = titles,
          startingPosition = startingPosition
        )
      )
    }
  }

  fun isAddVisible(): Boolean {
    return isSupervisor
  }

  fun onSearchFocusChanged(focused: Boolean) {
    // Gaining focus does nothing; only losing focus closes the search.
    if (!focused) {
      view?.render(CloseSearchViewState)
    }
  }

  /**
   * The activity's add action checks this before the integration preference.
   */
  fun isPayrollOnboarded() = featureRouter.isPayrollServiceEnabled()

  fun isRipplingIntegrationEnabled() = appPreferences.isRipplingIntegrationEnabled()
}
