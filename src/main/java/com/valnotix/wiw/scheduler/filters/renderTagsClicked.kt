/*
 * Renders OnTagsClickedState only when a view is attached, true if tagsHeadsUpPrompt is false or
 * null.
 */
package com.valnotix.wiw.scheduler.filters

import com.valnotix.wiw.data.meta.UserMetaDataVM

suspend fun SchedulerFiltersPresenter.renderTagsClicked(metaData: UserMetaDataVM) {
    view?.render(
        OnTagsClickedState(
            metaData.tagsHeadsUpPrompt == false || metaData.tagsHeadsUpPrompt == null
        )
    )
}
