/*
 * Fetches all shift requests from requestsRepository and returns only its shiftRequests list.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.requests.RequestVM

internal suspend fun DashboardPresenter.fetchSwaps(): List<RequestVM.ShiftRequestVM> = requestsRepository.listAllShiftRequests().shiftRequests
