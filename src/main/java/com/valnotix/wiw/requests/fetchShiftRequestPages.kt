/*
 * Reads shift request pages in order until a response reports no more, keeping whole responses;
 * start and end may be null. E.g. page 0 with more true sets the counter to 1, page 1 with more
 * false sets it to -1, and two responses are returned.
 */
package com.valnotix.wiw.requests

import com.cynovio.core.model.ShiftRequestsResponse
import java.util.concurrent.atomic.AtomicReference
import org.joda.time.DateTime

internal suspend fun RequestsRepository.fetchShiftRequestPages(
    atomicPage: AtomicReference<Int>,
    start: DateTime?,
    end: DateTime?
): List<ShiftRequestsResponse> {
    val refreshedPages: MutableList<ShiftRequestsResponse> = mutableListOf()
    var response = refreshShiftRequestsPage(atomicPage.get(), start, end)
    while (true) {
        refreshedPages.add(response)
        atomicPage.set(if (response.more) response.page + 1 else -1)
        if (!response.more) break
        response = refreshShiftRequestsPage(atomicPage.get(), start, end)
    }
    return refreshedPages
}
