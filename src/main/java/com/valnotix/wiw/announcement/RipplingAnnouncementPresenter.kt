/*
 * Presenter that holds the application object and only passes its coroutine context provider to
 * RenderableViewPresenter; it adds no members.
 */
package com.valnotix.wiw.announcement

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableViewPresenter

class RipplingAnnouncementPresenter(val application: CynoVioApplication, contextProvider: CoroutineContextProvider)
    : RenderableViewPresenter(contextProvider)
