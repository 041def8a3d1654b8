/*
 * Loads all users and times, and a null result becomes an empty map.
 */
package com.valnotix.wiw.ui.dashboard

private suspend fun DashboardPresenter.loadSchedulingAllUsersAndTimes() = getAllUsersAndTimes() ?: mapOf()
