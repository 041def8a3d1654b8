/*
 * Carried as a drag's local state: the dragged view, its origin stage, application id and origin
 * position, which drop handling uses to return or place it.
 */
package com.valnotix.wiw.hire.applicationlist

import android.view.View
import com.cynovio.core.model.hire.HireApplicationStage
import java.io.Serializable

data class DraggedApplicationViewState(val view: View?,
                                       val fromStage: HireApplicationStage,
                                       val id: String,
                                       val fromPosition: Int) : Serializable
