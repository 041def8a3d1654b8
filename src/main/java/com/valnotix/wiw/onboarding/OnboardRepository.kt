/*
 * Wraps the onboarding network calls as RxJava Singles, turning API responses into the Employee
 * and PositionVM view models or returning the account model as is. Each public method ends with
 * onErrorResumeNext, which replaces any failure with a plain Throwable whose message comes from
 * APIErrorHelper, so subscribers get a readable message. The nested SettingsBuilder nests a
 * schedule settings map inside a wrapper map.
 */
package com.valnotix.wiw.onboarding

import android.content.Context
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.onboarding.addemployee.Employee
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.cynovio.core.api.AccountsApi
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.UsersApi
import com.cynovio.core.model.PositionDataModel
import com.cynovio.core.model.User
import com.cynovio.core.model.account.AccountDataModel
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import kotlin.properties.Delegates

class OnboardRepository(
  val accountId: Long,
  val api: FullyAuthAPI,
  val usersApi: UsersApi,
  val accountsApi: AccountsApi,
  val context: Context
) {

  fun createEmployee(firstName: String, lastName: String, email: String?, positionsIds: List<Long>?): Single<Employee> {
    val user = User()
    user.firstName = firstName
    user.lastName = lastName
    // A null email is sent as an empty string. Null positionsIds leaves the user's positions null
    // rather than empty.
    user.email = email ?: ""
    user.positions = positionsIds?.toMutableList()
    // rxSingle runs the suspending createUser call as a Single, so it shares the same map and
    // error chain as the other calls.
    return rxSingle {
      usersApi.createUser(user, false)
    }
      .map { it.user }
      .map { Employee(it.id, it.firstName, it.lastName, it.email) }
      .onErrorResumeNext {
        Single.error(Throwable(APIErrorHelper.getErrorMessage(context, it)))
      }
  }

  fun createPosition(positionName: String): Single<PositionVM> {
    return api.createPositionV2(PositionDataModel(name = positionName))
      .map { it.position }
      .map { PositionVM(it) }
      .onErrorResumeNext {
        Single.error(Throwable(APIErrorHelper.getErrorMessage(context, it)))
      }
  }

  fun getEmployees(): Single<List<Employee>> {
    return api.listsUsers2()
      .map { it.users }
      .map { user -> user.map { Employee(it.id, it.firstName, it.lastName, it.email) } }
      .onErrorResumeNext {
        Single.error(Throwable(APIErrorHelper.getErrorMessage(context, it)))
      }
  }

  fun getPositions(): Single<List<PositionVM>> {
    return api.listPositions2()
      .map { it.positions }
      .map { it.map { PositionVM(it) } }
      .onErrorResumeNext {
        Single.error(Throwable(APIErrorHelper.getErrorMessage(context, it)))
      }
  }

  fun saveSelectedDay(day: Int): Single<AccountDataModel> {
    // The request body is a single start_of_week entry holding the raw day value, with no range
    // check here.
    val pattern = hashMapOf("start_of_week" to day)
    return accountsApi.updateAccountStartDayOfWeek(accountId, pattern)
      .onErrorResumeNext {
        Single.error(Throwable(APIErrorHelper.getErrorMessage(context, it)))
      }
  }

  private class SettingsBuilder {

    private var settings by Delegates.notNull<MutableMap<String, Any>>()
    private var settingsWrapper by Delegates.notNull<Map<String, Any>>()

    init {
      settings = mutableMapOf()
      // The wrapper holds the same settings map object, not a copy, so later setter writes show up
      // in what build() returns.
      settingsWrapper = mapOf("settings" to mapOf("schedule" to settings))
    }

    // Writes go straight into the schedule settings map; the getter always reports the default.
    var startOfWeekDay: Int
      get() = 1
      set(value) {
        settings["start_of_week"] = value
      }

    fun build(): Map<String, Any> {
      return settingsWrapper
    }


  }

}
