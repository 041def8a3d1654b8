/*
 * Returns the fragment it was built with on every call, unchanged.
 */
package com.valnotix.wiw.workchat

import androidx.fragment.app.Fragment

public class ViewModelsFragmentProducer(
    private val thisViewModels: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
