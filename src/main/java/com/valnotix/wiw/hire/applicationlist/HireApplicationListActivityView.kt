/*
 * Contract the presenter renders into: updateState passes every new view state to render.
 */
package com.valnotix.wiw.hire.applicationlist

interface HireApplicationListActivityView {
    fun render(state: HireApplicationListActivityViewState)
}
