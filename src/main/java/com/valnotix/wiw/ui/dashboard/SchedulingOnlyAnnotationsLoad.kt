package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.ui.dashboard.model.AnnotationViewModel

/** Scheduling-only path only: fetch annotations (may be null). */
internal suspend fun DashboardPresenter.schedulingOnlyAnnotationsLoad(): List<AnnotationViewModel> =
    getAnnotations() ?: emptyList()
