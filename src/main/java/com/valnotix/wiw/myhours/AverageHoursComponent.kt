/*
 * Declares one inject overload per view type, MyHoursActivity and AverageHoursFragment, so each
 * can be handed its dependencies.
 */
package com.valnotix.wiw.myhours

import com.valnotix.wiw.myhours.ui.AverageHoursFragment
import com.valnotix.wiw.myhours.ui.MyHoursActivity

interface AverageHoursComponent {
    fun inject(view: MyHoursActivity)
    fun inject(view: AverageHoursFragment)
}
