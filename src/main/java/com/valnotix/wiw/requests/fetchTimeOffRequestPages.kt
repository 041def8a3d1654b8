/*
 * Same paging as for shift requests, with the optional user id added to every page query. The
 * first call uses the counter's current value; the counter ends at -1 and responses come back in
 * request order.
 */
package com.valnotix.wiw.requests

import com.cynovio.core.model.RequestsResponse
import java.util.concurrent.atomic.AtomicReference
import org.joda.time.DateTime

internal suspend fun RequestsRepository.fetchTimeOffRequestPages(
    atomicPage: AtomicReference<Int>,
    start: DateTime?,
    end: DateTime?,
    userId: Long?
): List<RequestsResponse> {
    val refreshedPages: MutableList<RequestsResponse> = mutableListOf()
    var response = refreshTimeOffRequestsPage(atomicPage.get(), start, end, userId)
    while (true) {
        refreshedPages.add(response)
        atomicPage.set(if (response.more) response.page + 1 else -1)
        if (!response.more) break
        response = refreshTimeOffRequestsPage(atomicPage.get(), start, end, userId)
    }
    return refreshedPages
}
