/*
 * Fetches annotations, substituting an empty list when getAnnotations returns null.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.ui.dashboard.model.AnnotationViewModel

internal suspend fun DashboardPresenter.loadAnnotations(): List<AnnotationViewModel> {
    return getAnnotations() ?: emptyList()
}
