/*
 * Reads open shift request pages for a date range, one after another, until a response reports no
 * more, and returns each page's request list in order. The shared counter becomes the response's
 * page plus one before each next call, and -1 once the last page is read.
 */
package com.valnotix.wiw.requests

import com.cynovio.core.model.OpenShiftRequestDataModel
import java.util.concurrent.atomic.AtomicReference
import org.joda.time.DateTime

internal suspend fun RequestsRepository.fetchOpenShiftRequestPages(
    atomicPage: AtomicReference<Int>,
    start: DateTime,
    end: DateTime
): List<List<OpenShiftRequestDataModel>> {
    val refreshedPages: MutableList<List<OpenShiftRequestDataModel>> = mutableListOf()
    var response = refreshOpenShiftRequestsPage(atomicPage.get(), start, end)
    while (true) {
        refreshedPages.add(response.openshiftapprovalrequests)
        atomicPage.set(if (response.more) response.page + 1 else -1)
        if (!response.more) break
        response = refreshOpenShiftRequestsPage(atomicPage.get(), start, end)
    }
    return refreshedPages
}
